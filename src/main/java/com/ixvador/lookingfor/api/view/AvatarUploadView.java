/*
 * Callback that receives the server's ImgResponse after an avatar upload, alongside the error
 * callbacks inherited from ErrorCallback.
 */
package com.ixvador.lookingfor.api.view;

import com.ixvador.lookingfor.base.ErrorCallback;
import com.ixvador.lookingfor.bean.response.ImgResponse;

public interface AvatarUploadView extends ErrorCallback<Object> {

    void onAvatarUploaded(ImgResponse response);
}
