/*
 * Response whose payload is a FrConfigDetailData, counted as having data when that payload is
 * non-null.
 */
package com.ixvador.lookingfor.bean.data;

import com.ixvador.lookingfor.base.BaseResponse;

public class FrConfigDetailResponse extends BaseResponse<FrConfigDetailData> {

    @Override
    public boolean hasData() {
        return getData() != null;
    }
}
