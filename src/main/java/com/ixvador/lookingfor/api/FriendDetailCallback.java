/*
 * Success handler for a friend-detail lookup, giving the FriendResponse to onFriendLoaded on the
 * SystemMsgView held by the FriendDetailRequest that created it.
 */
package com.ixvador.lookingfor.api;

import com.ixvador.lookingfor.bean.response.FriendResponse;
import com.ixvador.lookingfor.network.ResponseConsumer;

class FriendDetailCallback extends ResponseConsumer<FriendResponse> {
    final FriendDetailRequest owner;

    FriendDetailCallback(FriendDetailRequest owner) {
        this.owner = owner;
    }

    @Override
    public void handleResponse(FriendResponse response) {
        owner.listener.onFriendLoaded(response);
    }
}
