package com.ixvador.lookingfor.config;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Key-value settings kept in the app's SharedPreferences.
 */
public class AppConfig {

    private final SharedPreferences preferences;

    private AppConfig(Context context) {
        // Only the application context is used, so passing an Activity does not keep it alive.
        preferences = context.getApplicationContext().getSharedPreferences("app_config", Context.MODE_PRIVATE);
    }

    /**
     * Android keeps one SharedPreferences per name, so each instance reads the same store.
     */
    public static AppConfig getInstance(Context context) {
        return new AppConfig(context);
    }

    public void put(String key, String value) {
        // apply writes to disk in the background; a read right after still sees the new value from
        // memory.
        preferences.edit().putString(key, value).apply();
    }

    /**
     * The stored value, or "" when there is none.
     */
    public String getString(String key) {
        return preferences.getString(key, "");
    }
}
