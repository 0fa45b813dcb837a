package com.ixvador.lookingfor.receiver;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.ixvador.lookingfor.IApplication;
import com.ixvador.lookingfor.bean.data.PushData;
import com.ixvador.lookingfor.event.EventBus;
import com.ixvador.lookingfor.event.EventData;
import com.ixvador.lookingfor.event.EventNames;
import com.ixvador.lookingfor.ui.activity.MainActivity;
import com.ixvador.lookingfor.ui.activity.RequestActivity;

import cn.jpush.android.api.JPushInterface;

/**
 * Receives the pushes JPush delivers to this device's alias. A friend request opens
 * RequestActivity, an SOS opens MainActivity's SOS dialog; while that screen is open the push is
 * posted to it instead, and it queues the push behind the one it shows.
 */
public class PushReceiver extends BroadcastReceiver {

    /**
     * push_type values, as the backend sends them.
     */
    public static final int PUSH_FRIEND_REQUEST = 1;
    public static final int PUSH_SOS = 2;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Gson yields null for a missing or empty extra, and the null check below then drops the
        // push.
        PushData pushData = new Gson().fromJson(intent.getStringExtra(JPushInterface.EXTRA_EXTRA), PushData.class);
        if (pushData == null) {
            return;
        }
        // The notification id from the intent wins; the one in the JSON is kept only when the
        // intent has none.
        pushData.setNotifactionId(intent.getIntExtra(JPushInterface.EXTRA_NOTIFICATION_ID, pushData.getNotifactionId()));
        // Push types other than these two are ignored.
        if (pushData.getPush_type() == PUSH_FRIEND_REQUEST) {
            show(context, RequestActivity.class, EventNames.pushAddWindow, pushData);
        } else if (pushData.getPush_type() == PUSH_SOS) {
            show(context, MainActivity.class, EventNames.pushSos, pushData);
        }
    }

    private static void show(Context context, Class<? extends Activity> screen, String eventName, PushData pushData) {
        // An open screen gets the push through the event bus, so no second copy of it is started.
        if (IApplication.getInstance().isOpen(screen)) {
            EventData eventData = new EventData();
            eventData.setKey(eventName);
            eventData.setValue(pushData);
            EventBus.getInstance().post(eventData);
        } else {
            Intent intent = new Intent(context, screen);
            intent.putExtra("push_data", pushData);
            // Needed because a receiver's context is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
