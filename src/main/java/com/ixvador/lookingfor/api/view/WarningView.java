/*
 * Callback that receives the BlankResponse of an action taken on the warning screen, alongside the
 * inherited ErrorCallback methods.
 */
package com.ixvador.lookingfor.api.view;

import com.ixvador.lookingfor.base.ErrorCallback;
import com.ixvador.lookingfor.bean.response.BlankResponse;

public interface WarningView extends ErrorCallback<Object> {

    void onActionResponse(BlankResponse response);
}
