// Stand-in for PictureSelector 2's RxPermissions (com.luck.picture.lib.permissions), which the
// served io.github.lucksiege:pictureselector v2.7.3 releases no longer ship: asks Android for
// runtime permissions through the activity's ActivityResultRegistry and emits the answer.
package com.luck.picture.lib.permissions;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import io.reactivex.Observable;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/** Requests runtime permissions for one activity. */
public class RxPermissions {
    private static final AtomicInteger NEXT_KEY = new AtomicInteger();
    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    /**
     * Emits true once when every permission is granted, false when any is denied, then completes.
     * Subscribe on the main thread: when one is missing, Android is asked, and the answer comes
     * when the activity receives it (onRequestPermissionsResult).
     */
    public Observable<Boolean> request(String... permissions) {
        return Observable.create(emitter -> {
            // With no permissions this emits true, while the library's RxPermissions throws for an
            // empty request.
            if (allGranted(permissions)) {
                emitter.onNext(true);
                emitter.onComplete();
                return;
            }
            if (!(activity instanceof ComponentActivity)) {
                emitter.onError(new IllegalArgumentException("RxPermissions needs an androidx ComponentActivity"));
                return;
            }
            String key = "rxpermissions#" + NEXT_KEY.incrementAndGet();
            AtomicReference<ActivityResultLauncher<String[]>> holder = new AtomicReference<>();
            holder.set(((ComponentActivity) activity).getActivityResultRegistry().register(key,
                    new ActivityResultContracts.RequestMultiplePermissions(), (Map<String, Boolean> result) -> {
                        holder.get().unregister();
                        boolean all = true;
                        for (String permission : permissions) {
                            all &= Boolean.TRUE.equals(result.get(permission));
                        }
                        emitter.onNext(all);
                        emitter.onComplete();
                    }));
            holder.get().launch(permissions);
        });
    }

    private boolean allGranted(String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
