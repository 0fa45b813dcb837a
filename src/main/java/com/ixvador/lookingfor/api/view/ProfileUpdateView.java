/*
 * Callbacks for the account flow: the reply to sending a verification code, the LoginResponse
 * after logging in, and the result of logging out, besides the inherited error callbacks.
 */
package com.ixvador.lookingfor.api.view;

import com.ixvador.lookingfor.base.ErrorCallback;
import com.ixvador.lookingfor.bean.response.BlankResponse;
import com.ixvador.lookingfor.bean.response.LoginResponse;

public interface ProfileUpdateView extends ErrorCallback<Object> {

    void onSendCodeResponse(BlankResponse response);

    void onLoginResponse(LoginResponse response);

    void onLogoutResult(BlankResponse response);
}
