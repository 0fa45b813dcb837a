// Stand-in for JPush's JPushInterface (cn.jiguang.sdk:jpush), not served. setAlias registers
// this device's alias; the backend stand-in pushes to an alias with deliver(...), which records
// the push and, when the alias is registered here, broadcasts it to the app the way JPush's
// service does (action ACTION_NOTIFICATION_RECEIVED, the extras as JSON in EXTRA_EXTRA).
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The push service: aliases of this device, and the pushes sent to any alias. */
public final class JPushInterface {
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
    public static final String EXTRA_NOTIFICATION_ID = "cn.jpush.android.NOTIFICATION_ID";

    private static final Gson GSON = new Gson();
    private static final Map<String, Context> ALIASES = new HashMap<>();
    private static final List<Push> PUSHES = new ArrayList<>();
    private static int nextNotificationId = 1;

    private JPushInterface() {
    }

    /** One push: the alias it was sent to and its extras. */
    public static final class Push {
        public final String alias;
        public final Map<String, Object> extras;

        Push(String alias, Map<String, Object> extras) {
            this.alias = alias;
            this.extras = extras;
        }
    }

    /**
     * Makes {@code alias} this device's alias (a device has one: an earlier alias of the same app
     * is dropped). {@code sequence} only tags the call, as in JPush.
     */
    public static synchronized void setAlias(Context context, int sequence, String alias) {
        // Takes effect at once and reports no result, unlike JPush, which sets the alias on its
        // server asynchronously and reports the outcome to a JPushMessageReceiver.
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        ALIASES.values().removeIf(registered -> registered == app);
        if (alias != null && !alias.isEmpty()) {
            ALIASES.put(alias, app);
        }
    }

    /**
     * Pushes {@code extras} to {@code alias}: records it, and if the alias is registered on this
     * device, broadcasts ACTION_NOTIFICATION_RECEIVED to the app on the main looper.
     */
    public static void deliver(String alias, Map<String, Object> extras) {
        Map<String, Object> copy = Collections.unmodifiableMap(new LinkedHashMap<>(extras));
        Context app;
        int notificationId;
        synchronized (JPushInterface.class) {
            PUSHES.add(new Push(alias, copy));
            app = ALIASES.get(alias);
            notificationId = nextNotificationId++;
        }
        if (app == null) {
            return;
        }
        Intent intent = new Intent(ACTION_NOTIFICATION_RECEIVED)
                .setPackage(app.getPackageName())
                .putExtra(EXTRA_EXTRA, GSON.toJson(copy))
                .putExtra(EXTRA_NOTIFICATION_ID, notificationId);
        new Handler(Looper.getMainLooper()).post(() -> app.sendBroadcast(intent));
    }

    /** Every push sent so far, oldest first (a copy). */
    public static synchronized List<Push> getPushes() {
        return new ArrayList<>(PUSHES);
    }

    /** Forgets the recorded pushes and the registered aliases. */
    public static synchronized void clear() {
        PUSHES.clear();
        ALIASES.clear();
    }
}
