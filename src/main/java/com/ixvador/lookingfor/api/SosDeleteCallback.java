package com.ixvador.lookingfor.api;

import com.ixvador.lookingfor.bean.response.BlankResponse;
import com.ixvador.lookingfor.network.ResponseConsumer;

/**
 * Reports the delete through the same change callback as add and edit.
 */
class SosDeleteCallback extends ResponseConsumer<BlankResponse> {
    final SosContactRequest owner;

    SosDeleteCallback(SosContactRequest owner) {
        this.owner = owner;
    }

    @Override
    public void handleResponse(BlankResponse response) {
        // The view receives only the BlankResponse, so it cannot tell this delete from an add or
        // edit.
        owner.listener.onOperationResult(response);
    }
}
