/*
 * Runs phone login and logout against one ProfileUpdateView. Logging in takes two calls,
 * sendLoginCode with the phone and then login with that phone and the captcha; nothing here links
 * them, so the caller passes the same phone both times. Those two bodies carry no session token,
 * while logout carries only the token, and each call has its own success handler with failures
 * sharing onError.
 */
package com.ixvador.lookingfor.api;

import com.ixvador.lookingfor.config.ConfigKeys;
import com.ixvador.lookingfor.config.UserSession;
import com.ixvador.lookingfor.base.BaseRepository;
import com.ixvador.lookingfor.api.view.ProfileUpdateView;
import com.ixvador.lookingfor.network.RequestHelper;

import java.util.HashMap;
import java.util.Map;

public class LoginRequest extends BaseRepository {
    ProfileUpdateView listener;

    public LoginRequest(ProfileUpdateView listener) {
        this.listener = listener;
    }

    public void sendLoginCode(String phone) {
        Map<String, Object> params = new HashMap<>();
        params.put("phone", phone);

        subscribe(apiService.sendSms(RequestHelper.createHeaders(), RequestHelper.toRequestBody(params)),
                new LoginCodeCallback(this), error -> listener.onError(error));
    }

    public void login(String phone, String captcha) {
        Map<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        params.put("captcha", captcha);
        // A fixed invite_code goes with every login request.
        params.put("invite_code", "xuntaapp2019");

        subscribe(apiService.verifySms(RequestHelper.createHeaders(), RequestHelper.toRequestBody(params)),
                new LoginCallback(this), error -> listener.onError(error));
    }

//    退出登录
    public void logout() {
        Map<String, Object> map = new HashMap<>();
        map.put(ConfigKeys.TOKEN, UserSession.getToken());
        subscribe(apiService.logout(RequestHelper.createHeaders(), RequestHelper.toRequestBody(map)),
                new LogoutResultCallback(this), error -> listener.onError(error));
    }
}
