/*
 * Static switch for error logging: messages go to Log.e only after setEnabled(true). The flag
 * defaults to false, and null messages are dropped.
 */
package com.ixvador.lookingfor.util;

import android.util.Log;

public class LogUtil {

    public static boolean enabled;

    public static void setEnabled(boolean enabled) {
        LogUtil.enabled = enabled;
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static void logError(String TAG, String msg) {
        if (isEnabled() && msg != null) {
            Log.e(TAG, msg);
        }
    }
}
