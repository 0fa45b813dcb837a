/*
 * Callback from UserInfoPresenter.loadUserInfo; handleResponse passes the UserInfoResponse to the
 * presenter's UserInfoView through onUserInfo, without calling hasData itself.
 */
package com.ixvador.lookingfor.api;

import com.ixvador.lookingfor.network.ResponseConsumer;
import com.ixvador.lookingfor.bean.response.UserInfoResponse;

class UserInfoCallback extends ResponseConsumer<UserInfoResponse> {

    final UserInfoPresenter presenter;

    UserInfoCallback(UserInfoPresenter presenter) {
        this.presenter = presenter;

    }

    @Override
    public void handleResponse(UserInfoResponse response) {
        this.presenter.view.onUserInfo(response);
    }

}
