// Stand-in for YPermission's PermissionManager (com.ysbing:ypermission), not served: asks
// Android for runtime permissions through the activity's ActivityResultRegistry and reports the
// answer. Its members have readable names; the app's call sites use them.
package com.ysbing.ypermission;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/** Requests runtime permissions and reports which were granted. */
public final class PermissionManager {
    private static final AtomicInteger NEXT_KEY = new AtomicInteger();

    private PermissionManager() {
    }

    /** Told, per requested permission and in the same order, whether it is granted. */
    public interface ResultCallback {
        void onResult(boolean[] grantResults);
    }

    /** Told that all requested permissions are granted, or which ones are not. */
    public abstract static class PermissionCallback {
        public abstract void onPermissionGranted();

        public void onPermissionDenied(List<NoPermission> noPermissions) {
        }
    }

    /** A requested permission that the user did not grant. */
    public static final class NoPermission {
        private final String permission;

        NoPermission(String permission) {
            this.permission = permission;
        }

        public String getPermission() {
            return permission;
        }
    }

    public static void requestPermission(Activity activity, String[] permissions, ResultCallback callback) {
        request(activity, permissions, callback);
    }

    public static void requestPermission(Activity activity, String[] permissions, PermissionCallback callback) {
        request(activity, permissions, grantResults -> {
            List<NoPermission> denied = new ArrayList<>();
            for (int i = 0; i < permissions.length; i++) {
                if (!grantResults[i]) {
                    denied.add(new NoPermission(permissions[i]));
                }
            }
            if (denied.isEmpty()) {
                callback.onPermissionGranted();
            } else {
                callback.onPermissionDenied(denied);
            }
        });
    }

    /**
     * Reports at once when everything is already granted; otherwise asks Android, and reports when
     * the activity receives the answer (onRequestPermissionsResult). An answer without results
     * (the request was interrupted) counts as denied.
     */
    private static void request(Activity activity, String[] permissions, ResultCallback callback) {
        boolean[] granted = new boolean[permissions.length];
        boolean all = true;
        for (int i = 0; i < permissions.length; i++) {
            granted[i] = ContextCompat.checkSelfPermission(activity, permissions[i]) == PackageManager.PERMISSION_GRANTED;
            all &= granted[i];
        }
        if (all) {
            callback.onResult(granted);
            return;
        }
        if (!(activity instanceof ComponentActivity)) {
            throw new IllegalArgumentException("PermissionManager needs an androidx ComponentActivity");
        }
        String key = "ypermission#" + NEXT_KEY.incrementAndGet();
        AtomicReference<ActivityResultLauncher<String[]>> holder = new AtomicReference<>();
        holder.set(((ComponentActivity) activity).getActivityResultRegistry().register(key,
                new ActivityResultContracts.RequestMultiplePermissions(), (Map<String, Boolean> result) -> {
                    holder.get().unregister();
                    boolean[] answer = new boolean[permissions.length];
                    for (int i = 0; i < permissions.length; i++) {
                        answer[i] = Boolean.TRUE.equals(result.get(permissions[i]));
                    }
                    callback.onResult(answer);
                }));
        holder.get().launch(permissions);
    }
}
