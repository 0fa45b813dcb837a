/*
 * Loads the user's friend list and sends add-friend requests by nickname and phone. Each call
 * builds a fresh body with the session token, attaches its own success handler,
 * FriendsListCallback or AddFriendCallback, and sends failures to onError on the shared
 * FriendListView.
 */
package com.ixvador.lookingfor.api;

import com.ixvador.lookingfor.config.ConfigKeys;
import com.ixvador.lookingfor.config.UserSession;
import com.ixvador.lookingfor.base.BaseRepository;
import com.ixvador.lookingfor.api.view.FriendListView;
import com.ixvador.lookingfor.network.RequestHelper;

import java.util.HashMap;
import java.util.Map;

public class FriendsRequest extends BaseRepository {
    /**
     * Read by both callbacks and by both error lambdas.
     */
    FriendListView listener;

    public FriendsRequest(FriendListView listener) {
        this.listener = listener;
    }

//    获取好友列表
    public void loadFriends() {
        Map<String, Object> map = new HashMap<>();
        map.put(ConfigKeys.TOKEN, UserSession.getToken());
        // The list request carries nothing but the token.
        subscribe(apiService.getFriends(RequestHelper.createHeaders(), RequestHelper.toRequestBody(map)),
                new FriendsListCallback(this), error -> listener.onError(error));
    }

//    加好友
    public void addFriend(String nickname,String phone) {
        Map<String, Object> map = new HashMap<>();
        map.put(ConfigKeys.TOKEN, UserSession.getToken());
        map.put("nickname",nickname);
        map.put("phone",phone);

        subscribe(apiService.addFriend(RequestHelper.createHeaders(), RequestHelper.toRequestBody(map)),
                new AddFriendCallback(this), error -> listener.onError(error));
    }
}
