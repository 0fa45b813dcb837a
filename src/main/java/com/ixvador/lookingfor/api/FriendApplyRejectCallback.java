/*
 * Success handler for a refused friend application, forwarding the BlankResponse to
 * onFriendApplyHandled on the owning FriendApplyRequest's ApplyMsgView, just as the accept handler
 * does.
 */
package com.ixvador.lookingfor.api;

import com.ixvador.lookingfor.bean.response.BlankResponse;
import com.ixvador.lookingfor.network.ResponseConsumer;

class FriendApplyRejectCallback extends ResponseConsumer<BlankResponse> {
    final FriendApplyRequest owner;

    FriendApplyRejectCallback(FriendApplyRequest owner) {
        this.owner = owner;
    }

    @Override
    public void handleResponse(BlankResponse response) {
        owner.listener.onFriendApplyHandled(response);
    }
}
