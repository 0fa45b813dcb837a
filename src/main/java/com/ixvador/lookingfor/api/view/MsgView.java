/*
 * Callbacks for the message screens, one for each kind of load: the system message list, the
 * friend request list, and a single message's detail. The inherited ErrorCallback methods cover
 * failures.
 */
package com.ixvador.lookingfor.api.view;

import com.ixvador.lookingfor.base.ErrorCallback;
import com.ixvador.lookingfor.bean.response.ApplyMsgResponse;
import com.ixvador.lookingfor.bean.response.MsgDetailResponse;
import com.ixvador.lookingfor.bean.response.SystemMsgResponse;

public interface MsgView extends ErrorCallback<Object> {

    void onSystemMsgLoaded(SystemMsgResponse response);

    void onApplyMsgLoaded(ApplyMsgResponse response);

    void onMsgDetailLoaded(MsgDetailResponse response);
}
