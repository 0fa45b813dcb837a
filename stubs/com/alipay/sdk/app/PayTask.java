// Billing stand-in for Alipay's PayTask (com.alipay.sdk): no payment can be made here, so
// payV2 answers "user cancelled" (resultStatus 6001). Only a test's own call to
// setPaidForTest(true) makes it answer paid (9000), after reporting the order paid to the
// backend stand-in. No start, setting or system property switches that on.
package com.alipay.sdk.app;

import android.app.Activity;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Pays an Alipay order string. */
public class PayTask {
    private static final Pattern JSON_TRADE_NO = Pattern.compile("\"out_trade_no\"\\s*:\\s*\"([^\"]*)\"");
    private static volatile boolean paidForTest;

    /**
     * The activity is ignored here; Alipay's PayTask uses it to open its payment screen.
     */
    public PayTask(Activity activity) {
    }

    /** For tests only: whether payV2 answers paid (true) or cancelled (false, the default). */
    public static void setPaidForTest(boolean paid) {
        paidForTest = paid;
    }

    /**
     * Answers a map with resultStatus, result and memo: 6001 (cancelled) unless a test made it
     * answer paid; then 9000 once the backend has marked the order (out_trade_no) paid, or 4000
     * if the order string names no order the backend knows.
     */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        // showLoading is ignored here, unlike Alipay's payV2, where it asks for a loading
        // indicator.
        Map<String, String> answer = new HashMap<>();
        if (!paidForTest) {
            answer.put("resultStatus", "6001");
            answer.put("result", "");
            answer.put("memo", "用户中途取消");
            return answer;
        }
        String outTradeNo = outTradeNo(orderInfo);
        if (outTradeNo == null || !backend.BackendServer.get().markOrderPaid(outTradeNo)) {
            answer.put("resultStatus", "4000");
            answer.put("result", "");
            answer.put("memo", "订单支付失败");
            return answer;
        }
        answer.put("resultStatus", "9000");
        answer.put("result", "{\"out_trade_no\":\"" + outTradeNo + "\"}");
        answer.put("memo", "");
        return answer;
    }

    /** The out_trade_no field of a "k=v&k=v" order string, directly or inside its JSON biz_content. */
    static String outTradeNo(String orderInfo) {
        if (orderInfo == null) {
            return null;
        }
        for (String pair : orderInfo.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) {
                continue;
            }
            String key = decode(pair.substring(0, eq));
            String value = decode(pair.substring(eq + 1));
            if ("out_trade_no".equals(key)) {
                return value;
            }
            Matcher m = JSON_TRADE_NO.matcher(value);
            if (m.find()) {
                return m.group(1);
            }
        }
        return null;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }
}
