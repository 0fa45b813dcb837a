/*
 * Fetches one friend's details by id, posting the session token and friend_id, with success routed
 * through FriendDetailCallback and failures to the listener's onError.
 */
package com.ixvador.lookingfor.api;

import com.ixvador.lookingfor.config.ConfigKeys;
import com.ixvador.lookingfor.config.UserSession;
import com.ixvador.lookingfor.base.BaseRepository;
import com.ixvador.lookingfor.api.view.SystemMsgView;
import com.ixvador.lookingfor.network.RequestHelper;

import java.util.HashMap;
import java.util.Map;

public class FriendDetailRequest extends BaseRepository {
    /**
     * The listener is a SystemMsgView; FriendDetailCallback calls onFriendLoaded on it, so that
     * view type has to declare that method.
     */
    SystemMsgView listener;

    public FriendDetailRequest(SystemMsgView listener) {
        this.listener = listener;
    }

    //    获取好友详情
    public void loadFriendDetail(int friendId) {
        Map<String, Object> map = new HashMap<>();
        map.put(ConfigKeys.TOKEN, UserSession.getToken());
        map.put("friend_id",friendId);

        subscribe(apiService.getFriendDetail(RequestHelper.createHeaders(), RequestHelper.toRequestBody(map)),
                new FriendDetailCallback(this), error -> listener.onError(error));
    }
}
