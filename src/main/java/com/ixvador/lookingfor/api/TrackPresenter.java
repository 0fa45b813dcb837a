/*
 * Requests one friend's track for a time window and reports it to a TrackView through
 * TrackCallback or onError. loadFriendTrack sends the session token, the integer friend id, and
 * the start and end strings exactly as given, with no parsing and no check that the start comes
 * before the end.
 */
package com.ixvador.lookingfor.api;

import com.ixvador.lookingfor.config.ConfigKeys;
import com.ixvador.lookingfor.config.UserSession;
import com.ixvador.lookingfor.base.BaseRepository;
import com.ixvador.lookingfor.api.view.TrackView;
import com.ixvador.lookingfor.network.RequestHelper;

import java.util.HashMap;
import java.util.Map;

public class TrackPresenter extends BaseRepository {

    TrackView view;

    public TrackPresenter(TrackView view) {
        this.view = view;
    }

    public void loadFriendTrack(int friendId, String startTime, String endTime) {
        Map<String, Object> params = new HashMap<>();
        params.put(ConfigKeys.TOKEN, UserSession.getToken());
        params.put("friend_id", friendId);
        params.put("start_time", startTime);
        params.put("end_time", endTime);
        subscribe(apiService.getTrack(RequestHelper.createHeaders(), RequestHelper.toRequestBody(params)),
                new TrackCallback(this), error -> view.onError(error));
    }


}
