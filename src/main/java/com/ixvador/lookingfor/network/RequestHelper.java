/*
 * Builds the signed header set and the JSON body that the ApiService calls take. createHeaders
 * fills six values, then passes the map to createSignature, which joins them with fixed strings
 * and hands the result to SignUtils.sign.
 */
package com.ixvador.lookingfor.network;

import android.annotation.SuppressLint;

import com.google.gson.Gson;
import com.ixvador.lookingfor.util.DeviceUtils;
import com.ixvador.lookingfor.util.SignUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 请求体帮助类
 */
public class RequestHelper {

    /**
     * The map is rebuilt on each call because X-time holds the current local time to the second;
     * reusing a map keeps the earlier time and its signature.
     */
    @SuppressLint("SimpleDateFormat")
    public static Map<String, String> createHeaders() {
        Map<String, String> map = new HashMap<>();
        //用户类型
        map.put("X-usertype", "1");
        //包名
        map.put("X-package", "xunta");
        //请求终端
        map.put("X-terminal", "android");
        // 渠道号
        map.put("X-source", "vivo");
        // 请求时间
        map.put("X-time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        // 设备码
        map.put("X-devicenumber", DeviceUtils.getDeviceNumber());
        // 签名
        map.put("X-sign", createSignature(map));

        return map;
    }

    /**
     * 生成签名
     */
    public static String createSignature(Map<String, String> map) {
        // The order written here, not the map's order, fixes the signed string, and a missing key
        // is joined as the text null.
        String str = "X-start" +
                "&" + "APP_SECRET_PLACEHOLDER" +
                "&" + map.get("X-usertype") +
                "&" + map.get("X-package") +
                "&" + map.get("X-terminal") +
                "&" + map.get("X-source") +
                "&" + map.get("X-time") +
                "&" + map.get("X-devicenumber") +
                "&" + "APP_SECRET_PLACEHOLDER" +
                "&" + "X-end";
        return SignUtils.sign(str);
    }

    /**
     * 包装请求体
     */
    public static RequestBody toRequestBody(Map<String, Object> map) {
        Gson gson = new Gson();
        return RequestBody.create(MediaType.parse("application/json"), gson.toJson(map));
    }

}
