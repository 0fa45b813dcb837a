/*
 * Callbacks with two BlankResponse results, one for an update to the register and one for deleting
 * a friend.
 */
package com.ixvador.lookingfor.api.view;

import com.ixvador.lookingfor.base.ErrorCallback;
import com.ixvador.lookingfor.bean.response.BlankResponse;

public interface RegisterView extends ErrorCallback<Object> {

    void onRegisterUpdated(BlankResponse response);

    void onDeleteFriend(BlankResponse response);
}
