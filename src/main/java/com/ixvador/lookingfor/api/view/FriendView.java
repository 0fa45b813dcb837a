/*
 * Callback that receives the unread message counts as an UnreadMsgResponse, alongside the
 * inherited ErrorCallback methods.
 */
package com.ixvador.lookingfor.api.view;

import com.ixvador.lookingfor.base.ErrorCallback;
import com.ixvador.lookingfor.bean.response.UnreadMsgResponse;

public interface FriendView extends ErrorCallback<Object> {

    void onUnreadMsgLoaded(UnreadMsgResponse response);
}
