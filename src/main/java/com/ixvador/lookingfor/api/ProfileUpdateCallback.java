/*
 * Callback from ProfilePresenter.updateProfile; handleResponse passes the BlankResponse of the
 * head-portrait and nickname update to the presenter's RegisterView through onRegisterUpdated.
 */
package com.ixvador.lookingfor.api;

import com.ixvador.lookingfor.network.ResponseConsumer;
import com.ixvador.lookingfor.bean.response.BlankResponse;

class ProfileUpdateCallback extends ResponseConsumer<BlankResponse> {

    final ProfilePresenter presenter;

    ProfileUpdateCallback(ProfilePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleResponse(BlankResponse response) {
        this.presenter.view.onRegisterUpdated(response);
    }


}
