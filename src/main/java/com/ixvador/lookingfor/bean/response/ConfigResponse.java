/*
 * hasData requires a ConfigData payload whose upload domain passes StringUtils.isNotEmpty; other
 * ConfigData fields are not consulted.
 */
package com.ixvador.lookingfor.bean.response;

import com.ixvador.lookingfor.base.BaseResponse;
import com.ixvador.lookingfor.bean.data.ConfigData;
import com.ixvador.lookingfor.util.StringUtils;

public class ConfigResponse extends BaseResponse<ConfigData> {

    @Override
    public boolean hasData() {
        return getData() != null && StringUtils.isNotEmpty(getData().getUpload_domain());
    }


}
