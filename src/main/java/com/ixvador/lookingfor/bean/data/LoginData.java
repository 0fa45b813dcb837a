/*
 * Holder for a login result: a new-user flag, a token string and its expiry time stored as a long.
 * Each field has a getter and setter.
 */
package com.ixvador.lookingfor.bean.data;

/**
 * description: 登录返回
 */
public class LoginData {
    int is_new_user;
    String token;
    long token_expire_time;

    public int getIs_new_user() {
        return is_new_user;
    }

    public String getToken() {
        return token;
    }

    public long getToken_expire_time() {
        return token_expire_time;
    }

    public void setIs_new_user(int is_new_user) {
        this.is_new_user = is_new_user;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setToken_expire_time(long token_expire_time) {
        this.token_expire_time = token_expire_time;
    }
}
