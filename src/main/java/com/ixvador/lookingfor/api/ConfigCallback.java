/*
 * Callback created by ConfigPresenter.loadConfig; handleResponse passes the ConfigResponse to the
 * SplashView held by that presenter, through onConfigResponse.
 */
package com.ixvador.lookingfor.api;

import com.ixvador.lookingfor.network.ResponseConsumer;
import com.ixvador.lookingfor.bean.response.ConfigResponse;

class ConfigCallback extends ResponseConsumer<ConfigResponse> {

    final ConfigPresenter presenter;

    ConfigCallback(ConfigPresenter presenter) {
        this.presenter = presenter;

    }

    @Override
    public void handleResponse(ConfigResponse response) {
        this.presenter.view.onConfigResponse(response);
    }

}
