/*
 * Runs the VIP purchase steps for a VipOrderView: listing packages, listing payment types, and
 * placing an order. Every method reads the token from UserSession at call time, builds a body with
 * RequestHelper, and subscribes with a callback that reports to its own view method, while all
 * errors go to onError. No state is kept between calls.
 */
package com.ixvador.lookingfor.api;

import com.ixvador.lookingfor.config.ConfigKeys;
import com.ixvador.lookingfor.config.UserSession;
import com.ixvador.lookingfor.base.BaseRepository;
import com.ixvador.lookingfor.api.view.VipOrderView;
import com.ixvador.lookingfor.network.RequestHelper;

import java.util.HashMap;
import java.util.Map;

public class VipOrderPresenter extends BaseRepository {

    VipOrderView view;

    public VipOrderPresenter(VipOrderView view) {
        this.view = view;
    }


    public void loadSetmealList() {
        Map<String, Object> params = new HashMap<>();
        params.put(ConfigKeys.TOKEN, UserSession.getToken());
        subscribe(apiService.getVipSetmeal(RequestHelper.createHeaders(), RequestHelper.toRequestBody(params)),
                new VipSetmealCallback(this), error -> view.onError(error));
    }


    public void loadPayTypes() {
        Map<String, Object> params = new HashMap<>();
        params.put(ConfigKeys.TOKEN, UserSession.getToken());
        subscribe(apiService.getPayTypes(RequestHelper.createHeaders(), RequestHelper.toRequestBody(params)),
                new PayTypeCallback(this), error -> view.onError(error));
    }

    /**
     * paytype_id is sent to the server, while payType only picks the endpoint: payType 4 calls
     * initiateWxPay and ends at onWxPayOrderLoaded, and payType 1 calls initiateAliPay and ends at
     * onAliPayOrderLoaded.
     */
    public void buyVipSetmeal(int setmeal_id, int paytype_id, int payType) {
        Map<String, Object> params = new HashMap<>();
        params.put(ConfigKeys.TOKEN, UserSession.getToken());
        params.put("setmeal_id", setmeal_id);
        params.put("paytype_id", paytype_id);

        // pay type 4 places a WeChat order, any other an Alipay order
        if (payType == 4) {
            subscribe(apiService.initiateWxPay(RequestHelper.createHeaders(), RequestHelper.toRequestBody(params)),
                    new WxPayOrderCallback(this), error -> view.onError(error));
        } else {
            subscribe(apiService.initiateAliPay(RequestHelper.createHeaders(), RequestHelper.toRequestBody(params)),
                    new AlPayOrderCallback(this), error -> view.onError(error));
        }
    }


}
