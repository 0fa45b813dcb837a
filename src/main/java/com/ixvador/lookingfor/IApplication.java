package com.ixvador.lookingfor;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * The app's Application: the one instance that config, session and network code read their
 * context from.
 */
public class IApplication extends Application {

    private static IApplication instance;

    /**
     * The logged-in user's identity, also this device's push alias.
     */
    private String identity;

    public static IApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        ARouter.init(this);
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }
}
