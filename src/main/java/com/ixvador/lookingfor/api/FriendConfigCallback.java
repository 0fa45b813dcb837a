/*
 * Success handler for reading a friend's location-sharing settings; it passes the
 * FrConfigDetailResponse to onFriendConfig on the listener of the FriendLocationRequest that
 * created it.
 */
package com.ixvador.lookingfor.api;

import com.ixvador.lookingfor.bean.data.FrConfigDetailResponse;
import com.ixvador.lookingfor.network.ResponseConsumer;

class FriendConfigCallback extends ResponseConsumer<FrConfigDetailResponse> {
    final FriendLocationRequest owner;

    FriendConfigCallback(FriendLocationRequest owner) {
        this.owner = owner;
    }

    @Override
    public void handleResponse(FrConfigDetailResponse response) {
        owner.listener.onFriendConfig(response);
    }
}
