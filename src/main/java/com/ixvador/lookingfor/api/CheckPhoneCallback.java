/*
 * Callback registered by LoginPresenter.checkPhone; handleResponse reads the presenter's view
 * field when it runs and passes the BlankResponse to its onSmsResult.
 */
package com.ixvador.lookingfor.api;

import com.ixvador.lookingfor.network.ResponseConsumer;
import com.ixvador.lookingfor.bean.response.BlankResponse;

class CheckPhoneCallback extends ResponseConsumer<BlankResponse> {

    final LoginPresenter presenter;

    CheckPhoneCallback(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleResponse(BlankResponse response) {
        this.presenter.view.onSmsResult(response);
    }


}
