/*
 * Callback that VipOrderPresenter.buyVipSetmeal passes for any payType other than 4;
 * handleResponse hands the AlPayOrderResponse unchanged to the presenter's view through
 * onAliPayOrderLoaded.
 */
package com.ixvador.lookingfor.api;

import com.ixvador.lookingfor.network.ResponseConsumer;
import com.ixvador.lookingfor.bean.response.AlPayOrderResponse;

class AlPayOrderCallback extends ResponseConsumer<AlPayOrderResponse> {

    final VipOrderPresenter presenter;

    AlPayOrderCallback(VipOrderPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleResponse(AlPayOrderResponse response) {
        this.presenter.view.onAliPayOrderLoaded(response);
    }


}
