/*
 * Success handler for the friend-application message list: it holds the SystemMsgRequest that
 * built it and hands the ApplyMsgResponse to onApplyMsgLoaded on that request's MsgView.
 */
package com.ixvador.lookingfor.api;

import com.ixvador.lookingfor.bean.response.ApplyMsgResponse;
import com.ixvador.lookingfor.network.ResponseConsumer;

class ApplyMsgCallback extends ResponseConsumer<ApplyMsgResponse> {
    final SystemMsgRequest owner;

    ApplyMsgCallback(SystemMsgRequest owner) {
        this.owner = owner;
    }

    @Override
    public void handleResponse(ApplyMsgResponse response) {
        owner.listener.onApplyMsgLoaded(response);
    }
}
