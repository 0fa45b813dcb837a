package com.ixvador.lookingfor.api;

import com.ixvador.lookingfor.config.ConfigKeys;
import com.ixvador.lookingfor.config.UserSession;
import com.ixvador.lookingfor.base.BaseRepository;
import com.ixvador.lookingfor.api.view.ChangeNameView;
import com.ixvador.lookingfor.network.RequestHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * Wraps the profile endpoints; each call posts the session token plus its own fields and reports
 * failures to the listener.
 */
public class ProfileRequest extends BaseRepository {
    ChangeNameView listener;

    public ProfileRequest(ChangeNameView listener) {
        this.listener = listener;
    }

    public void updateNickname(String nickname) {
        Map<String, Object> map = new HashMap<>();
        map.put(ConfigKeys.TOKEN, UserSession.getToken());
        map.put("nickname",nickname);
        // Success goes to a NicknameCallback built on this object, so the success path depends
        // on that class, not on the listener type here.
        subscribe(apiService.updateNickname(RequestHelper.createHeaders(), RequestHelper.toRequestBody(map)),
                new NicknameCallback(this), error -> listener.onError(error));
    }

    public void updateFriendNickname(String friendId,String friendNickname) {
        Map<String, Object> map = new HashMap<>();
        map.put(ConfigKeys.TOKEN, UserSession.getToken());
        map.put("friend_id",friendId);
        map.put("friend_nickname", friendNickname);

        // The success handler is a FriendNicknameCallback; only errors go straight to the listener.
        subscribe(apiService.editFriendNickname(RequestHelper.createHeaders(), RequestHelper.toRequestBody(map)), new FriendNicknameCallback(this), error -> listener.onError(error));
    }

    public void uploadHeadPortrait(String headPortrait) {
        Map<String, Object> map = new HashMap<>();
        map.put(ConfigKeys.TOKEN, UserSession.getToken());
        map.put("head_portrait",headPortrait);
        // The success handler is a HeadPortraitCallback; the head_portrait value is sent exactly as
        // given.
        subscribe(apiService.updateHeadPortrait(RequestHelper.createHeaders(), RequestHelper.toRequestBody(map)), new HeadPortraitCallback(this), error -> listener.onError(error));
    }
}
