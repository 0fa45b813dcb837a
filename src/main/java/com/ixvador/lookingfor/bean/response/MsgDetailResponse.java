/*
 * Wraps one MsgDetailData; hasData is true whenever the payload is non-null, whatever its fields
 * hold.
 */
package com.ixvador.lookingfor.bean.response;

import com.ixvador.lookingfor.base.BaseResponse;
import com.ixvador.lookingfor.bean.data.MsgDetailData;

public class MsgDetailResponse extends BaseResponse<MsgDetailData> {


    @Override
    public boolean hasData() {
        return getData() != null;
    }


}
