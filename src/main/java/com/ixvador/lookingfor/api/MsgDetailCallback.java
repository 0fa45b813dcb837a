/*
 * Success handler for a system-message detail lookup, passing the MsgDetailResponse to
 * onMsgDetailLoaded on the MsgView of the owning SystemMsgRequest.
 */
package com.ixvador.lookingfor.api;

import com.ixvador.lookingfor.bean.response.MsgDetailResponse;
import com.ixvador.lookingfor.network.ResponseConsumer;

class MsgDetailCallback extends ResponseConsumer<MsgDetailResponse> {
    final SystemMsgRequest owner;

    MsgDetailCallback(SystemMsgRequest owner) {
        this.owner = owner;
    }

    @Override
    public void handleResponse(MsgDetailResponse response) {
        owner.listener.onMsgDetailLoaded(response);
    }
}
