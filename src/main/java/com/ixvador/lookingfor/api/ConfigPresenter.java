/*
 * Requests the global config using only the headers from RequestHelper, with no token or body, and
 * routes the result to a SplashView through ConfigCallback or onError.
 */
package com.ixvador.lookingfor.api;

import com.ixvador.lookingfor.base.BaseRepository;
import com.ixvador.lookingfor.api.view.SplashView;
import com.ixvador.lookingfor.network.RequestHelper;

public class ConfigPresenter extends BaseRepository {

    SplashView view;

    public ConfigPresenter(SplashView view) {
        this.view = view;
    }


    public void loadConfig() {

        subscribe(apiService.getGlobalConfig(RequestHelper.createHeaders()),
                new ConfigCallback(this), error -> view.onError(error));
    }


}
