/*
 * Sends a warning request for the current session and reports the result to a WarningView.
 * sendWarning posts a body holding only the UserSession token, subscribes warnUser with a
 * WarningCallback, and sends errors to view.onError; each call issues a new request.
 */
package com.ixvador.lookingfor.api;

import com.ixvador.lookingfor.config.ConfigKeys;
import com.ixvador.lookingfor.config.UserSession;
import com.ixvador.lookingfor.base.BaseRepository;
import com.ixvador.lookingfor.api.view.WarningView;
import com.ixvador.lookingfor.network.RequestHelper;

import java.util.HashMap;
import java.util.Map;

public class WarningPresenter extends BaseRepository {

    WarningView view;

    public WarningPresenter(WarningView view) {
        this.view = view;
    }

    public void sendWarning() {
        Map<String, Object> params = new HashMap<>();
        params.put(ConfigKeys.TOKEN, UserSession.getToken());
        subscribe(apiService.warnUser(RequestHelper.createHeaders(), RequestHelper.toRequestBody(params)),
                new WarningCallback(this), error -> view.onError(error));
    }
}
