/*
 * Success handler for saving friend location-sharing settings; it hands the BlankResponse to
 * onLocationShareUpdated on the listener of the FriendLocationRequest that created it.
 */
package com.ixvador.lookingfor.api;

import com.ixvador.lookingfor.bean.response.BlankResponse;
import com.ixvador.lookingfor.network.ResponseConsumer;

class FriendLocationShareCallback extends ResponseConsumer<BlankResponse> {
    final FriendLocationRequest owner;

    FriendLocationShareCallback(FriendLocationRequest owner) {
        this.owner = owner;
    }

    @Override
    public void handleResponse(BlankResponse response) {
        owner.listener.onLocationShareUpdated(response);
    }
}
