/*
 * Fetches unread-message data for the session and reports it to a FriendView. loadUnreadMsg sends
 * a body holding only the UserSession token, subscribes getUnreadMessageCount with an
 * UnreadMsgCallback, and routes errors to view.onError; each call issues a fresh request.
 */
package com.ixvador.lookingfor.api;

import com.ixvador.lookingfor.config.ConfigKeys;
import com.ixvador.lookingfor.config.UserSession;
import com.ixvador.lookingfor.base.BaseRepository;
import com.ixvador.lookingfor.api.view.FriendView;
import com.ixvador.lookingfor.network.RequestHelper;

import java.util.HashMap;
import java.util.Map;

public class UnreadMsgPresenter extends BaseRepository {

    FriendView view;

    public UnreadMsgPresenter(FriendView view) {
        this.view = view;
    }


    public void loadUnreadMsg() {
        Map<String, Object> params = new HashMap<>();
        params.put(ConfigKeys.TOKEN, UserSession.getToken());
        subscribe(apiService.getUnreadMessageCount(RequestHelper.createHeaders(), RequestHelper.toRequestBody(params)),
                new UnreadMsgCallback(this), error -> view.onError(error));
    }


}
