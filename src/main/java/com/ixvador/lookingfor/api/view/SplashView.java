/*
 * Callback that receives the app's ConfigResponse while the splash screen is showing, alongside
 * the inherited ErrorCallback methods.
 */
package com.ixvador.lookingfor.api.view;

import com.ixvador.lookingfor.base.ErrorCallback;
import com.ixvador.lookingfor.bean.response.ConfigResponse;

public interface SplashView extends ErrorCallback<Object> {

    void onConfigResponse(ConfigResponse response);
}
