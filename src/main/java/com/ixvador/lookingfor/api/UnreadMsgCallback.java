/*
 * Callback from UnreadMsgPresenter.loadUnreadMsg; handleResponse passes the UnreadMsgResponse to
 * the presenter's FriendView through onUnreadMsgLoaded, without calling hasData itself.
 */
package com.ixvador.lookingfor.api;

import com.ixvador.lookingfor.network.ResponseConsumer;
import com.ixvador.lookingfor.bean.response.UnreadMsgResponse;

class UnreadMsgCallback extends ResponseConsumer<UnreadMsgResponse> {

    final UnreadMsgPresenter presenter;

    UnreadMsgCallback(UnreadMsgPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleResponse(UnreadMsgResponse response) {
        this.presenter.view.onUnreadMsgLoaded(response);
    }


}
