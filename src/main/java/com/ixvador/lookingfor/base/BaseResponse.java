/*
 * Abstract serializable envelope for server replies, carrying two status codes, a message, a
 * refresh token and a generic payload. Subclasses decide through hasData what counts as present
 * data.
 */
package com.ixvador.lookingfor.base;

import java.io.Serializable;

/**
 * description: 基类
 */
public abstract class BaseResponse<T> implements Serializable {
    private static final long serialVersionUID = -5093528638422008583L;
    protected int code;
    protected int extcode;
    protected String msg;
    protected String refresh_token;
    T data;


    public int getCode() {
        return code;
    }

    public int getExtcode() {
        return extcode;
    }

    public T getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }


    /**
     * 返回true的条件
     */
    public boolean isOK() {
        // Both codes must equal 1. For example, code 1 with extcode 0 gives false here while extOK
        // gives true.
        return code == 1 && extcode == 1;
    }

    public boolean extOK() {
        return extcode == 1;
    }

    /**
     * Subclasses define when the payload counts as present, for example with a non-null check.
     */
    protected abstract boolean hasData();

    public void setCode(int code) {
        this.code = code;
    }

    public void setExtcode(int extcode) {
        this.extcode = extcode;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public void setRefresh_token(String refresh_token) {
        this.refresh_token = refresh_token;
    }
}
