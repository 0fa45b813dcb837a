/*
 * Callbacks for changing the account's phone number: one receives the reply to sending the SMS
 * code and one receives the change result.
 */
package com.ixvador.lookingfor.api.view;

import com.ixvador.lookingfor.base.ErrorCallback;
import com.ixvador.lookingfor.bean.response.BlankResponse;

public interface ChangeMobileView extends ErrorCallback<Object> {

    void onSmsResult(BlankResponse response);

    void onBlankResponse(BlankResponse response);
}
