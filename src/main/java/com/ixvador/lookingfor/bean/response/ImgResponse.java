/*
 * hasData needs an ImgData payload whose filename passes StringUtils.isNotEmpty; a payload with no
 * filename counts as no data.
 */
package com.ixvador.lookingfor.bean.response;

import com.ixvador.lookingfor.base.BaseResponse;
import com.ixvador.lookingfor.bean.data.ImgData;
import com.ixvador.lookingfor.util.StringUtils;

public class ImgResponse extends BaseResponse<ImgData> {
    @Override
    public boolean hasData() {
        return getData() != null && StringUtils.isNotEmpty(getData().getFilename());
    }
}
