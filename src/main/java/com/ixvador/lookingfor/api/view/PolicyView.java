/*
 * Callback that receives the loaded policy text as a PolicyResponse, alongside the inherited
 * ErrorCallback methods.
 */
package com.ixvador.lookingfor.api.view;

import com.ixvador.lookingfor.base.ErrorCallback;
import com.ixvador.lookingfor.bean.response.PolicyResponse;

public interface PolicyView extends ErrorCallback<Object> {

    void onPolicyLoaded(PolicyResponse response);
}
