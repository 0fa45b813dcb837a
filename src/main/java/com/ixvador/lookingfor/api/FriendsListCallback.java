/*
 * Success handler for loading the friend list, passing the FriendsResponse to onFriendsLoaded on
 * the FriendListView of the owning FriendsRequest.
 */
package com.ixvador.lookingfor.api;

import com.ixvador.lookingfor.bean.response.FriendsResponse;
import com.ixvador.lookingfor.network.ResponseConsumer;

class FriendsListCallback extends ResponseConsumer<FriendsResponse> {
    final FriendsRequest owner;

    FriendsListCallback(FriendsRequest owner) {
        this.owner = owner;
    }

    @Override
    public void handleResponse(FriendsResponse response) {
        owner.listener.onFriendsLoaded(response);
    }
}
