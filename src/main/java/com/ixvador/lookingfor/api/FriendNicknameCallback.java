/*
 * Callback bound to a ProfileRequest whose listener field is read only when handleResponse runs,
 * so that field must be set before a response arrives, or the call throws NullPointerException.
 */
package com.ixvador.lookingfor.api;

import com.ixvador.lookingfor.network.ResponseConsumer;
import com.ixvador.lookingfor.bean.response.BlankResponse;

/**
 * Reports to listener.onSuccess, shared with the nickname and head-portrait callbacks.
 */
class FriendNicknameCallback extends ResponseConsumer<BlankResponse> {

    final ProfileRequest presenter;

    FriendNicknameCallback(ProfileRequest presenter) {
        this.presenter = presenter;

    }

    @Override
    public void handleResponse(BlankResponse response) {
        this.presenter.listener.onSuccess(response);
    }


}
