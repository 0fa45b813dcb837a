/*
 * Holder for a WeChat Pay order as the server returns it. The field names follow the keys of
 * WeChat Pay's app payment parameters, so the values can be handed to the payment request one for
 * one.
 */
package com.ixvador.lookingfor.bean.data;

import com.google.gson.annotations.SerializedName;

/**
 * description: 微信支付订单
 */
public class WxPayOrderData {

    String appid;
    String noncestr;
    /**
     * JSON key "package", a Java keyword, hence the field name.
     */
    @SerializedName("package")
    String package_value;
    String partnerid;
    String prepayid;
    /**
     * This is the server's signature over the other order fields.
     */
    String sign;
    /**
     * The timestamp stays as the text received, not as a number.
     */
    String timestamp;

    public String getAppid() {
        return appid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    /**
     * The getter is named getPackage because no Java field or method can be called package.
     */
    public String getPackage() {
        return package_value;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getSign() {
        return sign;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setNoncestr(String noncestr) {
        this.noncestr = noncestr;
    }

    public void setPackage(String package_value) {
        this.package_value = package_value;
    }

    public void setPartnerid(String partnerid) {
        this.partnerid = partnerid;
    }

    public void setPrepayid(String prepayid) {
        this.prepayid = prepayid;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }
}
