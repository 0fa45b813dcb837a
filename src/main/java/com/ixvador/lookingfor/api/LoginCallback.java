/*
 * Success handler for the code-verification login, giving the LoginResponse to onLoginResponse on
 * the ProfileUpdateView of the owning LoginRequest.
 */
package com.ixvador.lookingfor.api;

import com.ixvador.lookingfor.bean.response.LoginResponse;
import com.ixvador.lookingfor.network.ResponseConsumer;

class LoginCallback extends ResponseConsumer<LoginResponse> {
    final LoginRequest owner;

    LoginCallback(LoginRequest owner) {
        this.owner = owner;
    }

    @Override
    public void handleResponse(LoginResponse response) {
        owner.listener.onLoginResponse(response);
    }
}
