/*
 * Success handler for requesting an SMS login code; it forwards the BlankResponse to
 * onSendCodeResponse on the owning LoginRequest's listener.
 */
package com.ixvador.lookingfor.api;

import com.ixvador.lookingfor.bean.response.BlankResponse;
import com.ixvador.lookingfor.network.ResponseConsumer;

class LoginCodeCallback extends ResponseConsumer<BlankResponse> {
    final LoginRequest owner;

    LoginCodeCallback(LoginRequest owner) {
        this.owner = owner;
    }

    @Override
    public void handleResponse(BlankResponse response) {
        owner.listener.onSendCodeResponse(response);
    }
}
