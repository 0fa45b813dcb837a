/*
 * Fetches a policy text by sending the identity string with the session token, and reports the
 * PolicyResponse through IdentityCallback or a failure through onError.
 */
package com.ixvador.lookingfor.api;

import com.ixvador.lookingfor.config.ConfigKeys;
import com.ixvador.lookingfor.config.UserSession;
import com.ixvador.lookingfor.base.BaseRepository;
import com.ixvador.lookingfor.api.view.PolicyView;
import com.ixvador.lookingfor.network.RequestHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads the policy document that the identity key names.
 */
public class IdentityRequest extends BaseRepository {
    PolicyView listener;

    public IdentityRequest(PolicyView listener) {
        this.listener = listener;
    }

//    获取协议
    public void loadPolicy(String identity) {
        Map<String, Object> map = new HashMap<>();
        map.put(ConfigKeys.TOKEN, UserSession.getToken());
        // identity is passed through untouched, so the value the caller supplies decides which
        // document is requested.
        map.put("identity",identity);

        subscribe(apiService.getPolicy(RequestHelper.createHeaders(), RequestHelper.toRequestBody(map)),
                new IdentityCallback(this), error -> listener.onError(error));
    }
}
