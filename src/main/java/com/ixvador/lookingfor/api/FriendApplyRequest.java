/*
 * Answers one pending friend application by id, choosing the agree or refuse endpoint from a flag.
 * Both branches send the same body of token and friend_apply_id and end at the same listener
 * method on success, while failures go to onError.
 */
package com.ixvador.lookingfor.api;

import com.ixvador.lookingfor.config.ConfigKeys;
import com.ixvador.lookingfor.config.UserSession;
import com.ixvador.lookingfor.base.BaseRepository;
import com.ixvador.lookingfor.api.view.ApplyMsgView;
import com.ixvador.lookingfor.network.RequestHelper;

import java.util.HashMap;
import java.util.Map;

public class FriendApplyRequest extends BaseRepository {
    ApplyMsgView listener;

    public FriendApplyRequest(ApplyMsgView listener) {
        this.listener = listener;
    }

    //    处理好友申请  accept:true 同意  false 拒绝
    public void handleFriendApply(int friendApplyId, boolean accept) {
        Map<String, Object> map = new HashMap<>();
        map.put(ConfigKeys.TOKEN, UserSession.getToken());
        map.put("friend_apply_id",friendApplyId);
        // true picks agreeFriendApply with the accept handler and false picks refuseFriendApply;
        // since both handlers report the same way, the caller has to remember which answer it
        // sent.
        if (accept) {
            subscribe(apiService.agreeFriendApply(RequestHelper.createHeaders(), RequestHelper.toRequestBody(map)),
                    new FriendApplyAcceptCallback(this), error -> listener.onError(error));
        } else {
            subscribe(apiService.refuseFriendApply(RequestHelper.createHeaders(), RequestHelper.toRequestBody(map)),
                    new FriendApplyRejectCallback(this), error -> listener.onError(error));
        }
    }
}
