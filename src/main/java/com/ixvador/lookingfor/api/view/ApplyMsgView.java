/*
 * Callback for the result of handling a friend request, alongside the error callbacks it inherits
 * from ErrorCallback.
 */
package com.ixvador.lookingfor.api.view;

import com.ixvador.lookingfor.base.ErrorCallback;
import com.ixvador.lookingfor.bean.response.BlankResponse;

public interface ApplyMsgView extends ErrorCallback<Object> {

    void onFriendApplyHandled(BlankResponse response);
}
