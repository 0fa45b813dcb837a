/*
 * Success handler for an accepted friend application; it calls onFriendApplyHandled, the same
 * listener method the reject handler calls, so the response alone does not show which action ran.
 */
package com.ixvador.lookingfor.api;

import com.ixvador.lookingfor.bean.response.BlankResponse;
import com.ixvador.lookingfor.network.ResponseConsumer;

class FriendApplyAcceptCallback extends ResponseConsumer<BlankResponse> {
    final FriendApplyRequest owner;

    FriendApplyAcceptCallback(FriendApplyRequest owner) {
        this.owner = owner;
    }

    @Override
    public void handleResponse(BlankResponse response) {
        owner.listener.onFriendApplyHandled(response);
    }
}
