/*
 * The payload is a single String, and hasData leaves the decision entirely to
 * StringUtils.isNotEmpty.
 */
package com.ixvador.lookingfor.bean.response;

import com.ixvador.lookingfor.base.BaseResponse;
import com.ixvador.lookingfor.util.StringUtils;

public class AlPayOrderResponse extends BaseResponse<String> {

    @Override
    public boolean hasData() {
        return StringUtils.isNotEmpty(getData());
    }


}
