/*
 * Reads and changes the location-sharing settings between the user and one friend. Both methods
 * post the session token and friend_id; the read ends in FriendConfigCallback and the write in
 * FriendLocationShareCallback, while failures of either go to onError on the one
 * FriendLocationView.
 */
package com.ixvador.lookingfor.api;

import com.ixvador.lookingfor.config.ConfigKeys;
import com.ixvador.lookingfor.config.UserSession;
import com.ixvador.lookingfor.base.BaseRepository;
import com.ixvador.lookingfor.api.view.FriendLocationView;
import com.ixvador.lookingfor.network.RequestHelper;

import java.util.HashMap;
import java.util.Map;

public class FriendLocationRequest extends BaseRepository {
    /**
     * Shared by both callbacks, which read it directly because they sit in this package.
     */
    FriendLocationView listener;

    public FriendLocationRequest(FriendLocationView listener) {
        this.listener = listener;
    }

    //    获取好友的位置共享描述
    public void loadFriendConfig(int friendId) {
        Map<String, Object> map = new HashMap<>();
        map.put(ConfigKeys.TOKEN, UserSession.getToken());
        map.put("friend_id", friendId);

        subscribe(apiService.getFriendPositionConfigDetail(RequestHelper.createHeaders(), RequestHelper.toRequestBody(map)),
                new FriendConfigCallback(this), error -> listener.onError(error));
    }

//  设置与好友位置共享
    public void updateLocationShare(int friendId,String sharePosition,String freezePosition,String hour) {
        Map<String, Object> map = new HashMap<>();
        map.put(ConfigKeys.TOKEN, UserSession.getToken());
        map.put("friend_id",friendId);
        // share_position, freeze_position and hour are sent as the caller's strings, with no
        // checking or conversion here.
        map.put("share_position",sharePosition);
        map.put("freeze_position",freezePosition);
        map.put("hour",hour);

        subscribe(apiService.setFriendPositionConfig(RequestHelper.createHeaders(), RequestHelper.toRequestBody(map)),
                new FriendLocationShareCallback(this), error -> listener.onError(error));
    }
}
