/*
 * Wraps one UnreadMsgData; hasData only checks that the payload is non-null, not its fields.
 */
package com.ixvador.lookingfor.bean.response;

import com.ixvador.lookingfor.base.BaseResponse;
import com.ixvador.lookingfor.bean.data.UnreadMsgData;

public class UnreadMsgResponse extends BaseResponse<UnreadMsgData> {


    @Override
    public boolean hasData() {
        return getData() != null;
    }


}
