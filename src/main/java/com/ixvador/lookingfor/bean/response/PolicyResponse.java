/*
 * hasData needs a PolicyData payload whose content passes StringUtils.isNotEmpty; a non-null
 * payload with no content counts as no data.
 */
package com.ixvador.lookingfor.bean.response;

import com.ixvador.lookingfor.base.BaseResponse;
import com.ixvador.lookingfor.bean.data.PolicyData;
import com.ixvador.lookingfor.util.StringUtils;

public class PolicyResponse extends BaseResponse<PolicyData> {

    @Override
    public boolean hasData() {
        return getData() != null && StringUtils.isNotEmpty(getData().getContent());
    }


}
