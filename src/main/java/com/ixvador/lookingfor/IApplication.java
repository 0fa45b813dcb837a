package com.ixvador.lookingfor;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's Application: the one instance that config, session and network code read their
 * context from.
 */
public class IApplication extends Application {

    /**
     * Set in onCreate; null until the framework has created the Application.
     */
    private static IApplication instance;

    /**
     * The logged-in user's identity, also this device's push alias.
     */
    private String identity;

    /**
     * The screens that are open (created and not yet destroyed), oldest first.
     */
    private final List<Activity> activities = new ArrayList<>();

    public static IApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first, so code run later in this onCreate can already call getInstance.
        instance = this;
        ARouter.init(this);
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Added on create and removed on destroy, so the list holds each screen for its
                // whole life; the other callbacks need nothing.
                activities.add(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activities.remove(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
    }

    /**
     * Whether a screen of this class is open and not finishing.
     */
    public boolean isOpen(Class<? extends Activity> screen) {
        for (Activity activity : activities) {
            // A finishing screen stays listed until destroyed, so it is skipped here. isInstance
            // also matches subclasses of the given class.
            if (screen.isInstance(activity) && !activity.isFinishing()) {
                return true;
            }
        }
        return false;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }
}
