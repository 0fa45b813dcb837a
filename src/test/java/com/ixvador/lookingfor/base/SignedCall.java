package com.ixvador.lookingfor.base;

import com.ixvador.lookingfor.bean.response.ConfigResponse;
import com.ixvador.lookingfor.network.RequestHelper;

import java.util.Map;

/**
 * Sends a request through the app's own ApiService with a tampered signature.
 */
public class SignedCall extends BaseRepository {

    public ConfigResponse configWithBadSign() {
        Map<String, String> headers = RequestHelper.createHeaders();
        String sign = headers.get("X-sign");
        // Only the first character changes, between '0' and '1', so the sign always differs and
        // keeps its length.
        headers.put("X-sign", (sign.charAt(0) == '0' ? "1" : "0") + sign.substring(1));
        return apiService.getGlobalConfig(headers).blockingFirst();
    }
}
