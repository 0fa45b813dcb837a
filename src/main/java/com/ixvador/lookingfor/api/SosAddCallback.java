/*
 * Success handler for adding an SOS contact; it calls onOperationResult, the same listener method
 * the edit and delete handlers use.
 */
package com.ixvador.lookingfor.api;

import com.ixvador.lookingfor.bean.response.BlankResponse;
import com.ixvador.lookingfor.network.ResponseConsumer;

class SosAddCallback extends ResponseConsumer<BlankResponse> {
    final SosContactRequest owner;

    SosAddCallback(SosContactRequest owner) {
        this.owner = owner;
    }

    @Override
    public void handleResponse(BlankResponse response) {
        owner.listener.onOperationResult(response);
    }
}
