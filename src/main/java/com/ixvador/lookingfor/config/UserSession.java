/*
 * Static helpers that store the session token and the user status in AppConfig. They reach
 * AppConfig through IApplication.getInstance, so they work only after IApplication.onCreate has
 * set that instance. Login state is judged by StringUtils.isNotEmpty on the stored token.
 */
package com.ixvador.lookingfor.config;

import com.ixvador.lookingfor.IApplication;
import com.ixvador.lookingfor.util.StringUtils;

/**
 * The logged-in user's token and status ("1" profile not complete, "2" complete).
 */
public class UserSession {

    /**
     * A new AppConfig is built on each call, and all of them use the same named preferences file.
     */
    private static AppConfig config() {
        return AppConfig.getInstance(IApplication.getInstance());
    }

    public static void saveToken(String token) {
        config().put(ConfigKeys.TOKEN, token);
    }

    public static String getToken() {
        return config().getString(ConfigKeys.TOKEN);
    }

    public static void saveUserStatus(String status) {
        config().put(ConfigKeys.USER_STATUS, status);
    }

    public static String getUserStatus() {
        return config().getString(ConfigKeys.USER_STATUS);
    }

    public static boolean isLoggedIn() {
        return StringUtils.isNotEmpty(getToken());
    }

    /**
     * Logging out writes empty values instead of removing the keys, so isLoggedIn then reports
     * false.
     */
    public static void clearLogin() {
        saveToken("");
        saveUserStatus("");
    }
}
