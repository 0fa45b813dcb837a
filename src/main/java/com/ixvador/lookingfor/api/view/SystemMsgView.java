/*
 * Callback that receives a single friend's data as a FriendResponse, alongside the inherited
 * ErrorCallback methods.
 */
package com.ixvador.lookingfor.api.view;

import com.ixvador.lookingfor.base.ErrorCallback;
import com.ixvador.lookingfor.bean.response.FriendResponse;

public interface SystemMsgView extends ErrorCallback<Object> {

    void onFriendLoaded(FriendResponse response);
}
