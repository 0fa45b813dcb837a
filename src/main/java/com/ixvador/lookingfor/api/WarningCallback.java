/*
 * Callback from WarningPresenter.sendWarning; handleResponse forwards the BlankResponse to the
 * presenter's WarningView through onActionResponse, reading the view field afresh on each call.
 */
package com.ixvador.lookingfor.api;

import com.ixvador.lookingfor.network.ResponseConsumer;
import com.ixvador.lookingfor.bean.response.BlankResponse;

/**
 * Passes the warning response to the view.
 */
class WarningCallback extends ResponseConsumer<BlankResponse> {

    final WarningPresenter presenter;

    WarningCallback(WarningPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleResponse(BlankResponse response) {
        this.presenter.view.onActionResponse(response);
    }


}
