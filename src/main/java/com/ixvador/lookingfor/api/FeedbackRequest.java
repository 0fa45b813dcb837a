/*
 * Sends the user's feedback text to the server with the current session token, reporting success
 * through a FeedbackCallback and failures to onError on the same FeedbackView.
 */
package com.ixvador.lookingfor.api;

import com.ixvador.lookingfor.config.ConfigKeys;
import com.ixvador.lookingfor.config.UserSession;
import com.ixvador.lookingfor.base.BaseRepository;
import com.ixvador.lookingfor.api.view.FeedbackView;
import com.ixvador.lookingfor.network.RequestHelper;

import java.util.HashMap;
import java.util.Map;

public class FeedbackRequest extends BaseRepository {
    /**
     * Package-private so FeedbackCallback, which lives in this package, can read it; the error
     * lambda in sendFeedback reads it too.
     */
    FeedbackView listener;

    public FeedbackRequest(FeedbackView listener) {
        this.listener = listener;
    }

//    提交意见反馈
    public void sendFeedback(String content) {
        Map<String, Object> map = new HashMap<>();
        map.put(ConfigKeys.TOKEN, UserSession.getToken());
        map.put("content",content);
        subscribe(apiService.feedback(RequestHelper.createHeaders(), RequestHelper.toRequestBody(map)),
                new FeedbackCallback(this), error -> listener.onError(error));
    }
}
