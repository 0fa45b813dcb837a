package com.ixvador.lookingfor;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixvador.lookingfor.util.GlideEngine;
import com.luck.picture.lib.config.PictureSelectionConfig;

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
        PictureSelectionConfig.imageEngine = new GlideEngine();
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }
}
