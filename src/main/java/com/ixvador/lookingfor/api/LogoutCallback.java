package com.ixvador.lookingfor.api;

import com.ixvador.lookingfor.network.ResponseConsumer;
import com.ixvador.lookingfor.bean.response.BlankResponse;

/**
 * Passes the logout response to the view; this class does not clear the session.
 */
class LogoutCallback extends ResponseConsumer<BlankResponse> {

    final LogoutPresenter presenter;

    LogoutCallback(LogoutPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleResponse(BlankResponse response) {
        this.presenter.view.onActionResponse(response);
    }


}
