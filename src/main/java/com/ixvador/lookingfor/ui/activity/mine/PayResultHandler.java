/*
 * Turns an Alipay payment result into feedback on VIPActivity's screen. VIPActivity's payment
 * thread sends a Message whose what is payFlag and whose obj is the result map. On a success
 * status it posts a vipUnlocked event and reloads user info; on any other status it shows a
 * failure toast.
 */
package com.ixvador.lookingfor.ui.activity.mine;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.ixvador.lookingfor.bean.PayResult;
import com.ixvador.lookingfor.event.EventBus;
import com.ixvador.lookingfor.event.EventData;
import com.ixvador.lookingfor.event.EventNames;
import com.ixvador.lookingfor.util.ToastUtil;

import java.util.Map;

class PayResultHandler extends Handler {
    final VIPActivity activity;

    PayResultHandler(VIPActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // Messages with any other what code are ignored, so this must match the value the sender
        // sets.
        if (msg.what == activity.payFlag){
            @SuppressWarnings("unchecked")
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            String resultStatus = payResult.getResultStatus();
            // resultStatus 为“9000”则代表支付成功
            if (TextUtils.equals(resultStatus, "9000")) {
                EventData eventData = new EventData();
                eventData.setKey(EventNames.vipUnlocked);
                EventBus.getInstance().post(eventData);

                activity.userPresenter.loadUserInfo();
                ToastUtil.showToast(activity, "支付成功");
            } else {
                ToastUtil.showToast(activity, "支付失败");
            }
        }
    }
}
