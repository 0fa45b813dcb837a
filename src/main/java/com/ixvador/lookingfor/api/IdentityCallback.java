/*
 * Success handler for the policy lookup, passing the PolicyResponse to onPolicyLoaded on the
 * PolicyView held by the IdentityRequest that built it.
 */
package com.ixvador.lookingfor.api;

import com.ixvador.lookingfor.bean.response.PolicyResponse;
import com.ixvador.lookingfor.network.ResponseConsumer;

class IdentityCallback extends ResponseConsumer<PolicyResponse> {
    final IdentityRequest owner;

    IdentityCallback(IdentityRequest owner) {
        this.owner = owner;
    }

    @Override
    public void handleResponse(PolicyResponse response) {
        owner.listener.onPolicyLoaded(response);
    }
}
