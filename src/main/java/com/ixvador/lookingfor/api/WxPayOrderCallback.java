/*
 * Callback that VipOrderPresenter.buyVipSetmeal passes only when payType is 4; handleResponse
 * gives the WxPayOrderResponse to the presenter's VipOrderView through onWxPayOrderLoaded.
 */
package com.ixvador.lookingfor.api;

import com.ixvador.lookingfor.network.ResponseConsumer;
import com.ixvador.lookingfor.bean.response.WxPayOrderResponse;

class WxPayOrderCallback extends ResponseConsumer<WxPayOrderResponse> {

    final VipOrderPresenter presenter;

    WxPayOrderCallback(VipOrderPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleResponse(WxPayOrderResponse response) {
        this.presenter.view.onWxPayOrderLoaded(response);
    }


}
