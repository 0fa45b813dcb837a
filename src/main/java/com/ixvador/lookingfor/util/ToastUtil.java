/*
 * Shows short toasts from any thread: it checks the activity and message, then posts a
 * ToastRunnable to the activity's UI thread.
 */
package com.ixvador.lookingfor.util;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

public class ToastUtil {

    private static void showToastOnUiThread(Activity context, String message, int duration) {
        if (context == null || TextUtils.isEmpty(message)) {
            // A null activity or an empty or null message is ignored without showing anything.
            return;
        }
        // Passes the application context to the runnable, so the pending toast keeps no reference
        // to the activity.
        context.runOnUiThread(new ToastRunnable(context.getApplication(), message, duration));
    }

    public static void showToast(Activity context, String message) {
        showToastOnUiThread(context, message, Toast.LENGTH_SHORT);
    }

}
