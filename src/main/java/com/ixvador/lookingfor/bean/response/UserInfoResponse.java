/*
 * hasData needs a UserInfoData payload whose identity passes StringUtils.isNotEmpty; other fields
 * do not affect the result.
 */
package com.ixvador.lookingfor.bean.response;

import com.ixvador.lookingfor.base.BaseResponse;
import com.ixvador.lookingfor.bean.data.UserInfoData;
import com.ixvador.lookingfor.util.StringUtils;

public class UserInfoResponse extends BaseResponse<UserInfoData> {

    @Override
    public boolean hasData() {
        return getData() != null && StringUtils.isNotEmpty(getData().getIdentity());
    }


}
