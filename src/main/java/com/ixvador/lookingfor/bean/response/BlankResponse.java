/*
 * The payload is an untyped Object; hasData is true for any non-null value.
 */
package com.ixvador.lookingfor.bean.response;

import com.ixvador.lookingfor.base.BaseResponse;

public class BlankResponse extends BaseResponse<Object> {

    @Override
    public boolean hasData() {
        return getData() != null;
    }


}
