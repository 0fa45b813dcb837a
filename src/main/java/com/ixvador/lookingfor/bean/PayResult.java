package com.ixvador.lookingfor.bean;

import java.util.Map;

/**
 * description: 支付宝支付结果，由 PayTask.payV2 返回的 map（resultStatus、result、memo）构造
 */
public class PayResult {

    /**
     * "9000" means paid; any other value, or none, means not paid.
     */
    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(Map<String, String> rawResult) {
        // A null map leaves all three fields null, which reads as not paid.
        if (rawResult == null) {
            return;
        }
        // A missing key also gives null for that field.
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }
}
