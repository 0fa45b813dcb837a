/*
 * Wraps one FriendsData rather than a list; hasData only tests that the payload is non-null.
 */
package com.ixvador.lookingfor.bean.response;

import com.ixvador.lookingfor.base.BaseResponse;
import com.ixvador.lookingfor.bean.data.FriendsData;

public class FriendResponse extends BaseResponse<FriendsData> {


    @Override
    public boolean hasData() {
        return getData() != null;
    }

}
