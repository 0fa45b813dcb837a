/*
 * Success handler for listing SOS contacts, the only handler of SosContactRequest that calls
 * onContactsLoaded rather than onOperationResult.
 */
package com.ixvador.lookingfor.api;

import com.ixvador.lookingfor.bean.response.SOSContactResponse;
import com.ixvador.lookingfor.network.ResponseConsumer;

class SosContactCallback extends ResponseConsumer<SOSContactResponse> {
    final SosContactRequest owner;

    SosContactCallback(SosContactRequest owner) {
        this.owner = owner;
    }

    @Override
    public void handleResponse(SOSContactResponse response) {
        owner.listener.onContactsLoaded(response);
    }
}
