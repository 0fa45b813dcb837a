/*
 * Success handler for the VIP plan list; it calls onSetmealLoaded with the VipSetmealResponse on
 * the view field of the VipOrderPresenter it holds.
 */
package com.ixvador.lookingfor.api;

import com.ixvador.lookingfor.bean.response.VipSetmealResponse;
import com.ixvador.lookingfor.network.ResponseConsumer;

class VipSetmealCallback extends ResponseConsumer<VipSetmealResponse> {
    final VipOrderPresenter owner;

    VipSetmealCallback(VipOrderPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void handleResponse(VipSetmealResponse response) {
        owner.view.onSetmealLoaded(response);
    }
}
