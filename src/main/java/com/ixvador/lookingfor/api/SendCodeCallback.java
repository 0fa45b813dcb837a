/*
 * Callback created by LoginPresenter.sendSmsCode; because its target method is shared, a view can
 * only tell the two steps apart by tracking which request it made last.
 */
package com.ixvador.lookingfor.api;

import com.ixvador.lookingfor.network.ResponseConsumer;
import com.ixvador.lookingfor.bean.response.BlankResponse;

/**
 * Reports to view.onBlankResponse, the same method VerifyCaptchaCallback uses.
 */
class SendCodeCallback extends ResponseConsumer<BlankResponse> {

    final LoginPresenter presenter;

    SendCodeCallback(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleResponse(BlankResponse response) {
        this.presenter.view.onBlankResponse(response);
    }


}
