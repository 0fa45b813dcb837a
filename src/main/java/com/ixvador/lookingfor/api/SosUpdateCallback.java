/*
 * Success handler for editing an SOS contact, forwarding the BlankResponse to the owning
 * SosContactRequest's listener via onOperationResult, as add and delete do.
 */
package com.ixvador.lookingfor.api;

import com.ixvador.lookingfor.bean.response.BlankResponse;
import com.ixvador.lookingfor.network.ResponseConsumer;

class SosUpdateCallback extends ResponseConsumer<BlankResponse> {
    final SosContactRequest owner;

    SosUpdateCallback(SosContactRequest owner) {
        this.owner = owner;
    }

    @Override
    public void handleResponse(BlankResponse response) {
        owner.listener.onOperationResult(response);
    }
}
