/*
 * Success handler for the add-friend request: it keeps the FriendsRequest that created it and
 * passes the decoded BlankResponse to onAddContactResult on that request's listener.
 */
package com.ixvador.lookingfor.api;

import com.ixvador.lookingfor.bean.response.BlankResponse;
import com.ixvador.lookingfor.network.ResponseConsumer;

class AddFriendCallback extends ResponseConsumer<BlankResponse> {
    final FriendsRequest owner;

    AddFriendCallback(FriendsRequest owner) {
        this.owner = owner;
    }

    @Override
    public void handleResponse(BlankResponse response) {
        owner.listener.onAddContactResult(response);
    }
}
