package com.ixvador.lookingfor.util;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

public class ToastUtil {

    /**
     * Ignores a null activity or empty message; the application context keeps the toast from
     * holding the activity.
     */
    private static void showToastOnUiThread(Activity context, String message, int duration) {
        if (context == null || TextUtils.isEmpty(message)) {
            return;
        }
        Application app = context.getApplication();
        context.runOnUiThread(new ToastRunnable(app, message, duration));
    }

    public static void showToast(Activity context, String message) {
        // Duration 0 is Toast.LENGTH_SHORT.
        showToastOnUiThread(context, message, 0);
    }

}
