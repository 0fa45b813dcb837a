// Stand-in for ARouter (com.alibaba:arouter-api). The served library finds its routes by
// scanning the app's dex files, which do not exist on this host (Robolectric on the JVM), so
// this stand-in builds its path table from the activities declared in the app's manifest that
// carry @Route(path = ...), and runs the checked-in X$$ARouter$$Autowired classes for inject.
package com.alibaba.android.arouter.launcher;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

/** Routes paths to activities and injects routed extras into activity fields. */
public final class ARouter {
    private static final String TAG = "ARouter";
    private static final String SYRINGE_SUFFIX = "$$ARouter$$Autowired";
    private static final ARouter INSTANCE = new ARouter();

    private final Map<String, Class<?>> routes = new HashMap<>();
    private final Map<String, ISyringe> syringes = new HashMap<>();
    private final SerializationService serializationService = new GsonSerializationService();
    private Application application;

    private ARouter() {
    }

    /**
     * Builds the path table: every activity that the app's manifest declares and whose class
     * carries {@link Route} is reachable under its path.
     */
    public static void init(Application application) {
        PackageInfo info;
        try {
            info = application.getPackageManager()
                    .getPackageInfo(application.getPackageName(), PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException("ARouter: cannot read the app's manifest", e);
        }
        Map<String, Class<?>> table = new HashMap<>();
        if (info.activities != null) {
            for (ActivityInfo activity : info.activities) {
                Class<?> type;
                try {
                    type = Class.forName(activity.name, false, application.getClassLoader());
                } catch (ClassNotFoundException | LinkageError e) {
                    Log.w(TAG, "manifest activity not loadable: " + activity.name);
                    continue;
                }
                Route route = type.getAnnotation(Route.class);
                if (route != null) {
                    table.put(route.path(), type);
                }
            }
        }
        synchronized (INSTANCE) {
            INSTANCE.application = application;
            INSTANCE.routes.clear();
            INSTANCE.routes.putAll(table);
        }
    }

    public static ARouter getInstance() {
        return INSTANCE;
    }

    public Postcard build(String path) {
        if (path == null || path.isEmpty()) {
            throw new IllegalArgumentException("ARouter: empty path");
        }
        return new Postcard(path);
    }

    /** Runs {@code target}'s generated {@code X$$ARouter$$Autowired}, if it has one. */
    public void inject(Object target) {
        String name = target.getClass().getName() + SYRINGE_SUFFIX;
        ISyringe syringe;
        synchronized (this) {
            syringe = syringes.get(name);
            if (syringe == null && !syringes.containsKey(name)) {
                try {
                    syringe = (ISyringe) Class.forName(name, true, target.getClass().getClassLoader())
                            .getDeclaredConstructor().newInstance();
                } catch (ClassNotFoundException e) {
                    syringe = null;
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("ARouter: cannot create " + name, e);
                }
                syringes.put(name, syringe);
            }
        }
        if (syringe != null) {
            syringe.inject(target);
        }
    }

    /** Serves the services the app looks up by type; only SerializationService exists. */
    @SuppressWarnings("unchecked")
    public <T> T navigation(Class<? extends T> service) {
        if (service == SerializationService.class) {
            return (T) serializationService;
        }
        // Any other service type gives null here, unlike ARouter, which looks up every IProvider
        // in its route table.
        Log.w(TAG, "no service of type " + service.getName());
        return null;
    }

    /**
     * Starts the activity routed to the postcard's path, with its extras. Without an Activity to
     * start from, the application context is used and the intent gets FLAG_ACTIVITY_NEW_TASK. A
     * request code of 0 or more starts it for a result. An unknown path is logged and ignored,
     * as the real library does.
     */
    public Object navigation(Context context, Postcard postcard, int requestCode) {
        Class<?> target;
        Application app;
        synchronized (this) {
            app = application;
            target = routes.get(postcard.getPath());
        }
        if (app == null) {
            throw new IllegalStateException("ARouter: call ARouter.init(Application) first");
        }
        if (target == null) {
            // Only logs here, unlike ARouter, which also shows a toast in debug mode and hands the
            // lost postcard to a DegradeService.
            Log.w(TAG, "there is no route matched the path " + postcard.getPath());
            return null;
        }
        Context from = context != null ? context : app;
        Intent intent = new Intent(from, target);
        intent.putExtras(postcard.getExtras());
        if (!(from instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // No interceptors run before the start, unlike ARouter, which passes every postcard that
        // is not on the green channel through its interceptor chain.
        Runnable start = () -> {
            if (requestCode >= 0 && from instanceof Activity) {
                ((Activity) from).startActivityForResult(intent, requestCode);
            } else {
                from.startActivity(intent);
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            start.run();
        } else {
            new Handler(Looper.getMainLooper()).post(start);
        }
        return null;
    }

    /** The SerializationService that {@link #navigation(Class)} serves. */
    private static final class GsonSerializationService implements SerializationService {
        private final Gson gson = new Gson();

        @Override
        public <T> T json2Object(String input, Class<T> clazz) {
            return gson.fromJson(input, clazz);
        }

        @Override
        public String object2Json(Object instance) {
            return gson.toJson(instance);
        }
    }
}
