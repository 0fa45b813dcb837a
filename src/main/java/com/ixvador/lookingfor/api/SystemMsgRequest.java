/*
 * Loads the system-message list, the friend-application list and the detail of one system message
 * for a single MsgView. Each request posts the session token, the detail call adding two ids, and
 * routes success to its own handler, SystemMsgListCallback, ApplyMsgCallback or MsgDetailCallback,
 * while failures go to onError.
 */
package com.ixvador.lookingfor.api;

import com.ixvador.lookingfor.config.ConfigKeys;
import com.ixvador.lookingfor.config.UserSession;
import com.ixvador.lookingfor.base.BaseRepository;
import com.ixvador.lookingfor.api.view.MsgView;
import com.ixvador.lookingfor.network.RequestHelper;

import java.util.HashMap;
import java.util.Map;

public class SystemMsgRequest extends BaseRepository {
    /**
     * All three callbacks read this field directly, so the MsgView has to offer onSystemMsgLoaded,
     * onApplyMsgLoaded and onMsgDetailLoaded.
     */
    MsgView listener;

    public SystemMsgRequest(MsgView listener) {
        this.listener = listener;
    }

    //    获取系统消息列表
    public void loadSystemMessages() {
        Map<String, Object> map = new HashMap<>();
        map.put(ConfigKeys.TOKEN, UserSession.getToken());
        subscribe(apiService.getSystemMessages(RequestHelper.createHeaders(), RequestHelper.toRequestBody(map)),
                new SystemMsgListCallback(this), error -> listener.onError(error));
    }

    //    获取好友申请消息列表
    public void loadApplyMessages() {
        Map<String, Object> map = new HashMap<>();
        map.put(ConfigKeys.TOKEN, UserSession.getToken());
        subscribe(apiService.getFriendApply(RequestHelper.createHeaders(), RequestHelper.toRequestBody(map)),
                new ApplyMsgCallback(this), error -> listener.onError(error));
    }

    //    获取系统消息详情
    public void loadMsgDetail(int systemMessageId,String messageId) {
        Map<String, Object> map = new HashMap<>();
        map.put(ConfigKeys.TOKEN, UserSession.getToken());
        // The two ids differ in type: system_message_id goes as an int and message_id as a String.
        map.put("system_message_id",systemMessageId);
        map.put("message_id",messageId);

        subscribe(apiService.getMessageDetail(RequestHelper.createHeaders(), RequestHelper.toRequestBody(map)),
                new MsgDetailCallback(this), error -> listener.onError(error));
    }
}
