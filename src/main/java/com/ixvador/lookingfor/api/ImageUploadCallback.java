/*
 * Callback built by ImageUploadPresenter.uploadImage; handleResponse passes the ImgResponse to the
 * presenter's AvatarUploadView through onAvatarUploaded, without calling hasData first.
 */
package com.ixvador.lookingfor.api;

import com.ixvador.lookingfor.network.ResponseConsumer;
import com.ixvador.lookingfor.bean.response.ImgResponse;

class ImageUploadCallback extends ResponseConsumer<ImgResponse> {

    final ImageUploadPresenter presenter;

    ImageUploadCallback(ImageUploadPresenter presenter) {
        this.presenter = presenter;

    }

    @Override
    public void handleResponse(ImgResponse response) {
        this.presenter.view.onAvatarUploaded(response);
    }

}
