/*
 * The payload is a list of SOSContactData; hasData needs a non-null list with size above zero,
 * e.g. two contacts.
 */
package com.ixvador.lookingfor.bean.response;

import com.ixvador.lookingfor.base.BaseResponse;
import com.ixvador.lookingfor.bean.data.SOSContactData;

import java.util.ArrayList;

public class SOSContactResponse extends BaseResponse<ArrayList<SOSContactData>> {


    @Override
    public boolean hasData() {
        return getData() != null && getData().size() > 0;
    }


}
