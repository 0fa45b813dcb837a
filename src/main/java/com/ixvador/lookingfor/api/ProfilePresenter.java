/*
 * Sends profile changes and friend removal for the current session and reports each result to one
 * RegisterView. Both methods put the UserSession token into a map, add their own fields, convert
 * the map with RequestHelper.toRequestBody and subscribe with their own callback, so the view
 * learns which call finished from the method invoked: onRegisterUpdated or onDeleteFriend.
 */
package com.ixvador.lookingfor.api;

import com.ixvador.lookingfor.config.ConfigKeys;
import com.ixvador.lookingfor.config.UserSession;
import com.ixvador.lookingfor.base.BaseRepository;
import com.ixvador.lookingfor.api.view.RegisterView;
import com.ixvador.lookingfor.network.RequestHelper;

import java.util.HashMap;
import java.util.Map;

public class ProfilePresenter extends BaseRepository {

    RegisterView view;

    public ProfilePresenter(RegisterView view) {
        this.view = view;
    }

    public void updateProfile(String head_portrait, String nickname) {
        Map<String, Object> params = new HashMap<>();
        params.put(ConfigKeys.TOKEN, UserSession.getToken());
        params.put("head_portrait", head_portrait);
        params.put("nickname", nickname);
        subscribe(apiService.replenishInfo(RequestHelper.createHeaders(), RequestHelper.toRequestBody(params)),
                new ProfileUpdateCallback(this), error -> view.onError(error));
    }

    public void deleteFriend(String mobile) {
        Map<String, Object> params = new HashMap<>();
        params.put(ConfigKeys.TOKEN, UserSession.getToken());
        // The mobile argument is sent under the friend_id key.
        params.put("friend_id", mobile);
        subscribe(apiService.deleteFriend(RequestHelper.createHeaders(), RequestHelper.toRequestBody(params)),
                new DeleteFriendCallback(this), error -> view.onError(error));
    }


}
