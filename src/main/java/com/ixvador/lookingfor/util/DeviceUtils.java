/*
 * Reads the device identifier from Settings.Secure through the application's content resolver, so
 * no activity context is needed.
 */
package com.ixvador.lookingfor.util;

import android.provider.Settings;

import com.ixvador.lookingfor.IApplication;

public class DeviceUtils {

    /**
     * This device's ANDROID_ID.
     */
    public static String getDeviceNumber() {
        return Settings.Secure.getString(IApplication.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
