/*
 * hasData needs a LoginData payload whose token passes StringUtils.isNotEmpty; a login body with
 * no token counts as no data.
 */
package com.ixvador.lookingfor.bean.response;

import com.ixvador.lookingfor.base.BaseResponse;
import com.ixvador.lookingfor.bean.data.LoginData;
import com.ixvador.lookingfor.util.StringUtils;

public class LoginResponse extends BaseResponse<LoginData> {
    @Override
    public boolean hasData() {
        return getData() != null && StringUtils.isNotEmpty(getData().getToken());
    }
}
