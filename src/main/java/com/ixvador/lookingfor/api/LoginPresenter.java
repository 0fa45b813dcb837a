/*
 * Drives the phone-code flow for a ChangeMobileView: each public method builds a parameter map,
 * turns it into a request body with RequestHelper, and subscribes the matching api call with its
 * own callback. Results come back on different view methods, onBlankResponse for sending and
 * verifying and onSmsResult for the phone check, while every failure goes to onError. The methods
 * share only the view field and keep no flow state, so they can be called in any order.
 */
package com.ixvador.lookingfor.api;

import com.ixvador.lookingfor.config.ConfigKeys;
import com.ixvador.lookingfor.config.UserSession;
import com.ixvador.lookingfor.base.BaseRepository;
import com.ixvador.lookingfor.api.view.ChangeMobileView;
import com.ixvador.lookingfor.network.RequestHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends a code, verifies it, and checks a phone number, all on one ChangeMobileView.
 */
public class LoginPresenter extends BaseRepository {

    ChangeMobileView view;

    public LoginPresenter(ChangeMobileView view) {
        this.view = view;
    }


    public void sendSmsCode(String phone) {
        Map<String, Object> params = new HashMap<>();
        params.put(ConfigKeys.TOKEN, UserSession.getToken());
        params.put("phone", phone);
        subscribe(apiService.sendSms(RequestHelper.createHeaders(), RequestHelper.toRequestBody(params)),
                new SendCodeCallback(this), error -> view.onError(error));
    }


    public void verifyCaptcha(String phone, String captcha) {
        Map<String, Object> params = new HashMap<>();
        params.put(ConfigKeys.TOKEN, UserSession.getToken());
        params.put("phone", phone);
        params.put("captcha", captcha);
        subscribe(apiService.verifyPhoneCaptcha(RequestHelper.createHeaders(), RequestHelper.toRequestBody(params)),
                new VerifyCaptchaCallback(this), error -> view.onError(error));
    }


    /**
     * Sends only the phone, with no session token in the body.
     */
    public void checkPhone(String phone) {
        Map<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        subscribe(apiService.verifyPhone(RequestHelper.createHeaders(), RequestHelper.toRequestBody(params)),
                new CheckPhoneCallback(this), error -> view.onError(error));
    }


}
