/*
 * Callbacks for the emergency contact screens: one receives the loaded contact list and the other
 * receives the BlankResponse of a change to it, besides the inherited ErrorCallback methods.
 */
package com.ixvador.lookingfor.api.view;

import com.ixvador.lookingfor.base.ErrorCallback;
import com.ixvador.lookingfor.bean.response.BlankResponse;
import com.ixvador.lookingfor.bean.response.SOSContactResponse;

public interface BlankResultView extends ErrorCallback<Object> {

    void onContactsLoaded(SOSContactResponse response);

    void onOperationResult(BlankResponse response);
}
