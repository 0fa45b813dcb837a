/*
 * Callbacks for the VIP purchase flow, each with its own response type: the list of plans, the
 * list of payment methods, and then a WeChat Pay order or an Alipay order, depending on the
 * payment path. Failures use the callbacks inherited from ErrorCallback.
 */
package com.ixvador.lookingfor.api.view;

import com.ixvador.lookingfor.base.ErrorCallback;
import com.ixvador.lookingfor.bean.response.AlPayOrderResponse;
import com.ixvador.lookingfor.bean.response.PayTypeResponse;
import com.ixvador.lookingfor.bean.response.VipSetmealResponse;
import com.ixvador.lookingfor.bean.response.WxPayOrderResponse;

public interface VipOrderView extends ErrorCallback<Object> {

    void onSetmealLoaded(VipSetmealResponse response);

    void onPayTypesLoaded(PayTypeResponse response);

    void onWxPayOrderLoaded(WxPayOrderResponse response);

    void onAliPayOrderLoaded(AlPayOrderResponse response);
}
