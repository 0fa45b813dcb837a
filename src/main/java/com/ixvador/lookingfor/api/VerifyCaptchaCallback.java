package com.ixvador.lookingfor.api;

import com.ixvador.lookingfor.network.ResponseConsumer;
import com.ixvador.lookingfor.bean.response.BlankResponse;

/**
 * Reports to view.onBlankResponse, the same as SendCodeCallback, so the view cannot tell them apart by
 * method.
 */
class VerifyCaptchaCallback extends ResponseConsumer<BlankResponse> {

    final LoginPresenter presenter;

    VerifyCaptchaCallback(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleResponse(BlankResponse response) {
        this.presenter.view.onBlankResponse(response);
    }


}
