/*
 * Loads the current user's details and reports them to a UserInfoView. loadUserInfo sends a body
 * holding only the UserSession token, read at call time, subscribes getUserDetails with a
 * UserInfoCallback, and sends any error to view.onError.
 */
package com.ixvador.lookingfor.api;

import com.ixvador.lookingfor.config.ConfigKeys;
import com.ixvador.lookingfor.config.UserSession;
import com.ixvador.lookingfor.base.BaseRepository;
import com.ixvador.lookingfor.api.view.UserInfoView;
import com.ixvador.lookingfor.network.RequestHelper;

import java.util.HashMap;
import java.util.Map;

public class UserInfoPresenter extends BaseRepository {

    UserInfoView view;

    public UserInfoPresenter(UserInfoView view) {
        this.view = view;
    }


    public void loadUserInfo() {
        Map<String, Object> params = new HashMap<>();
        params.put(ConfigKeys.TOKEN, UserSession.getToken());
        subscribe(apiService.getUserDetails(RequestHelper.createHeaders(), RequestHelper.toRequestBody(params)),
                new UserInfoCallback(this), error -> view.onError(error));
    }

}
