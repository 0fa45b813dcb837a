package com.ixvador.lookingfor.bean.response;

import com.ixvador.lookingfor.base.BaseResponse;
import com.ixvador.lookingfor.bean.data.TrackData;

public class TrackResponse extends BaseResponse<TrackData> {


    @Override
    public boolean hasData() {
        // A body with no position list has no data.
        return getData() != null && getData().getPosition() != null && getData().getPosition().size() > 0;
    }


}
