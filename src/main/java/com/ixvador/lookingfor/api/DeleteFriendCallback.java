/*
 * Callback registered by ProfilePresenter.deleteFriend; handleResponse gives the BlankResponse to
 * the presenter's RegisterView through onDeleteFriend, the same view that receives profile
 * updates.
 */
package com.ixvador.lookingfor.api;

import com.ixvador.lookingfor.network.ResponseConsumer;
import com.ixvador.lookingfor.bean.response.BlankResponse;

class DeleteFriendCallback extends ResponseConsumer<BlankResponse> {

    final ProfilePresenter presenter;

    DeleteFriendCallback(ProfilePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleResponse(BlankResponse response) {
        this.presenter.view.onDeleteFriend(response);
    }


}
