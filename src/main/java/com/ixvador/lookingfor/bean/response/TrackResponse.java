package com.ixvador.lookingfor.bean.response;

import com.ixvador.lookingfor.base.BaseResponse;
import com.ixvador.lookingfor.bean.data.TrackData;

public class TrackResponse extends BaseResponse<TrackData> {


    @Override
    public boolean hasData() {
        // Dereferences the position list without a null check, so a body with no position list
        // throws here.
        return getData() != null && getData().getPosition().size() > 0;
    }


}
