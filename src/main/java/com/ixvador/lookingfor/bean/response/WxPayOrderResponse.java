/*
 * Wraps one WxPayOrderData; hasData is true for any non-null payload, without looking at its
 * fields.
 */
package com.ixvador.lookingfor.bean.response;

import com.ixvador.lookingfor.base.BaseResponse;
import com.ixvador.lookingfor.bean.data.WxPayOrderData;

public class WxPayOrderResponse extends BaseResponse<WxPayOrderData> {

    @Override
    public boolean hasData() {
        return getData() != null;
    }


}
