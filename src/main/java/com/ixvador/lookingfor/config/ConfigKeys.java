package com.ixvador.lookingfor.config;

/**
 * Keys of the stored settings; TOKEN is also the request field that carries the session token.
 */
public class ConfigKeys {

    public static final String TOKEN = "token";

    /**
     * Holds UserSession's status, "1" or "2", or "" after logout.
     */
    public static final String USER_STATUS = "user_status";

    /**
     * Host of uploaded images, from the global config.
     */
    public static final String UPLOAD_DOMAIN = "upload_domain";

    /**
     * Stored as text, since AppConfig only keeps strings.
     */
    public static final String POLICY_AGREED = "policy_agreed";
}
