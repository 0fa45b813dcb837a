/*
 * Callbacks for one friend's location settings: one receives the friend's FrConfigDetailResponse
 * and one receives the result of updating location sharing, next to the inherited error callbacks.
 */
package com.ixvador.lookingfor.api.view;

import com.ixvador.lookingfor.base.ErrorCallback;
import com.ixvador.lookingfor.bean.response.BlankResponse;
import com.ixvador.lookingfor.bean.data.FrConfigDetailResponse;

public interface FriendLocationView extends ErrorCallback<Object> {

    void onFriendConfig(FrConfigDetailResponse response);

    void onLocationShareUpdated(BlankResponse response);
}
