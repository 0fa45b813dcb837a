/*
 * Runnable that shows a toast with a fixed context, message and duration when run; it must run on
 * a thread with a Looper, such as the UI thread.
 */
package com.ixvador.lookingfor.util;

import android.content.Context;
import android.widget.Toast;

final class ToastRunnable implements Runnable {

    final Context context;
    final String message;
    final int duration;

    ToastRunnable(Context context, String message, int duration) {
        this.context = context;
        this.message = message;
        this.duration = duration;
    }

    @Override
    public void run() {
        Toast.makeText(context, message, duration).show();
    }
}
