/*
 * Success handler for the system-message list, passing the SystemMsgResponse to onSystemMsgLoaded
 * on the MsgView of the SystemMsgRequest that created it.
 */
package com.ixvador.lookingfor.api;

import com.ixvador.lookingfor.bean.response.SystemMsgResponse;
import com.ixvador.lookingfor.network.ResponseConsumer;

class SystemMsgListCallback extends ResponseConsumer<SystemMsgResponse> {
    final SystemMsgRequest owner;

    SystemMsgListCallback(SystemMsgRequest owner) {
        this.owner = owner;
    }

    @Override
    public void handleResponse(SystemMsgResponse response) {
        owner.listener.onSystemMsgLoaded(response);
    }
}
