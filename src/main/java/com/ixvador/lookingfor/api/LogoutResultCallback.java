/*
 * Success handler for logout, forwarding the BlankResponse to onLogoutResult on the
 * ProfileUpdateView held by the LoginRequest that created it.
 */
package com.ixvador.lookingfor.api;

import com.ixvador.lookingfor.bean.response.BlankResponse;
import com.ixvador.lookingfor.network.ResponseConsumer;

class LogoutResultCallback extends ResponseConsumer<BlankResponse> {
    final LoginRequest owner;

    LogoutResultCallback(LoginRequest owner) {
        this.owner = owner;
    }

    @Override
    public void handleResponse(BlankResponse response) {
        owner.listener.onLogoutResult(response);
    }
}
