/*
 * Success handler for the payment-type list; it reads the view field of the VipOrderPresenter it
 * holds and calls onPayTypesLoaded with the response.
 */
package com.ixvador.lookingfor.api;

import com.ixvador.lookingfor.bean.response.PayTypeResponse;
import com.ixvador.lookingfor.network.ResponseConsumer;

class PayTypeCallback extends ResponseConsumer<PayTypeResponse> {
    final VipOrderPresenter owner;

    PayTypeCallback(VipOrderPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void handleResponse(PayTypeResponse response) {
        owner.view.onPayTypesLoaded(response);
    }
}
