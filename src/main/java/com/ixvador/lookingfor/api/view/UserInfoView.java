/*
 * Callback that receives the user's profile as a UserInfoResponse, alongside the inherited
 * ErrorCallback methods.
 */
package com.ixvador.lookingfor.api.view;

import com.ixvador.lookingfor.base.ErrorCallback;
import com.ixvador.lookingfor.bean.response.UserInfoResponse;

public interface UserInfoView extends ErrorCallback<Object> {

    void onUserInfo(UserInfoResponse response);
}
