/*
 * Callbacks for the friend list: one receives the loaded FriendsResponse and one receives the
 * result of adding a contact, besides the inherited error callbacks.
 */
package com.ixvador.lookingfor.api.view;

import com.ixvador.lookingfor.base.ErrorCallback;
import com.ixvador.lookingfor.bean.response.BlankResponse;
import com.ixvador.lookingfor.bean.response.FriendsResponse;

public interface FriendListView extends ErrorCallback<Object> {

    void onFriendsLoaded(FriendsResponse response);

    void onAddContactResult(BlankResponse response);
}
