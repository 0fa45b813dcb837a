/*
 * Screen where a user buys or renews a membership plan. initViews reads optional user info from
 * the intent, starts loading the plan list and payment types, and registers with the WeChat API;
 * presenter callbacks then fill the plan grid, store the payment types and redraw the member
 * header. Pressing pay needs the policy box checked and payment types loaded; PayDialog then
 * reports the chosen type to onPayTypeChosen, which orders the selected plan. The order callbacks
 * hand the order to WeChat or Alipay on a new thread, and the Alipay result comes back through
 * payHandler.
 */
package com.ixvador.lookingfor.ui.activity.mine;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.ixvador.lookingfor.IApplication;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixvador.lookingfor.R;
import com.ixvador.lookingfor.config.AppConfig;
import com.ixvador.lookingfor.config.ConfigKeys;
import com.ixvador.lookingfor.adapter.VipAdapter;
import com.ixvador.lookingfor.api.UserInfoPresenter;
import com.ixvador.lookingfor.api.VipOrderPresenter;
import com.ixvador.lookingfor.api.view.UserInfoView;
import com.ixvador.lookingfor.api.view.VipOrderView;
import com.ixvador.lookingfor.base.BaseActivity;
import com.ixvador.lookingfor.bean.data.PayTypeData;
import com.ixvador.lookingfor.bean.data.UserInfoData;
import com.ixvador.lookingfor.bean.data.VipSetmealData;
import com.ixvador.lookingfor.bean.data.WxPayOrderData;
import com.ixvador.lookingfor.bean.response.AlPayOrderResponse;
import com.ixvador.lookingfor.bean.response.PayTypeResponse;
import com.ixvador.lookingfor.bean.response.UserInfoResponse;
import com.ixvador.lookingfor.bean.response.VipSetmealResponse;
import com.ixvador.lookingfor.bean.response.WxPayOrderResponse;
import com.ixvador.lookingfor.custview.GradientColorTextView;
import com.ixvador.lookingfor.custview.GridSpacingItemDecoration;
import com.ixvador.lookingfor.custview.dialog.PayDialog;
import com.ixvador.lookingfor.event.EventBus;
import com.ixvador.lookingfor.event.EventData;
import com.ixvador.lookingfor.event.EventNames;
import com.ixvador.lookingfor.util.ImageLoader;
import com.ixvador.lookingfor.util.StringUtils;
import com.ixvador.lookingfor.util.ToastUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;
import java.util.Map;

/**
 * ARouter opens this screen by this path.
 */
@Route(path = "/lookingfor/mine/vip")
public class VIPActivity extends BaseActivity implements
        PayDialog.PayListener, VipOrderView, UserInfoView {

    @Override
    protected int getContentLayoutId() {
        return R.layout.mine_activity_vip;
    }

    /**
     * Shown only to non-members; updateVipInfo hides it when the member header is visible.
     */
    @BindView(R.id.img_open) ImageView imgOpen;

    /**
     * Member header holding avatar, name and expiry; visible only when getVip() is 1.
     */
    @BindView(R.id.layout_renewal) RelativeLayout layoutRenewal;
    @BindView(R.id.img_avatar) ImageView imgAvatar;
    @BindView(R.id.tv_name) GradientColorTextView tvName;
    @BindView(R.id.tv_maturity) TextView tvMaturity;

    @BindView(R.id.rv_vip) RecyclerView rvVip;
    @BindView(R.id.check_policy) CheckBox checkPolicy;
    @BindView(R.id.btn_pay) TextView btnPay;

    /**
     * Null until onSetmealLoaded gets data; onPayTypeChosen indexes it with the adapter's selected
     * position, so an order needs the plans to have loaded.
     */
    private List<VipSetmealData> setmealList;
    /**
     * Stays null until onPayTypesLoaded succeeds with data; onClick checks it before opening
     * PayDialog, and onPayTypeChosen indexes it with the dialog's choice.
     */
    private List<PayTypeData> payTypeList;

    private UserInfoData userInfo;
    private VipOrderPresenter orderPresenter;
    /**
     * Package-visible because PayResultHandler calls loadUserInfo after a successful payment.
     */
    UserInfoPresenter userPresenter;

    private VipAdapter vipAdapter;

    /**
     * Picks one of two header states: getVip() equal to 1 shows the renewal layout with avatar,
     * name and expiry and sets the button to renew; any other value, or a null userInfo, shows the
     * open image and the pay-now text.
     */
    private void updateVipInfo() {
        if (null != userInfo && userInfo.getVip() == 1){
            layoutRenewal.setVisibility(View.VISIBLE);
            imgOpen.setVisibility(View.GONE);

            // The avatar loads only for a non-empty path, which is appended to the configured
            // upload domain.
            if (StringUtils.isNotEmpty(userInfo.getHead_portrait())){
                String imgBaseUrl = AppConfig.getInstance(IApplication.getInstance()).getString(ConfigKeys.UPLOAD_DOMAIN);
                ImageLoader.load(this, imgBaseUrl + userInfo.getHead_portrait(), imgAvatar);
            }
            // Two opaque ARGB colours for the name's gradient text.
            tvName.setGradientColors(0xffc3a36d, 0xffe8d3aa);
            tvName.setText(userInfo.getNickname());
            // The expiry time is filled into the resource string's format placeholder.
            tvMaturity.setText(String.format(getResString(R.string.vip_open_maturity), userInfo.getVip_expire_time()));
            btnPay.setText(getResString(R.string.renewal_now));
        }else {
            layoutRenewal.setVisibility(View.GONE);
            imgOpen.setVisibility(View.VISIBLE);
            btnPay.setText(getResString(R.string.search_pay_now));
        }
    }

    /**
     * Created lazily so initViews and the load callbacks all use the same adapter.
     */
    private VipAdapter getVipAdapter(){
        if (null == vipAdapter){
            vipAdapter = new VipAdapter(this);
        }
        return vipAdapter;
    }

    @Override
    public String getTitleText() {
        return getResString(R.string.vip_open);
    }

    @SuppressLint("CheckResult")
    @Override
    protected void initViews() {
        // The extra may be absent, leaving userInfo null until onUserInfo; updateVipInfo
        // then renders the non-member state.
        userInfo = (UserInfoData) getIntent().getSerializableExtra("userinfo");
        orderPresenter = new VipOrderPresenter(this);
        userPresenter = new UserInfoPresenter(this);
        // Spacing is set for two columns, matching the two-column GridLayoutManager.
        rvVip.addItemDecoration(new GridSpacingItemDecoration(2, 30));
        rvVip.setLayoutManager(new GridLayoutManager(this, 2));
        rvVip.setAdapter(getVipAdapter());
        // Draws the header right away from the intent data, before any reload.
        updateVipInfo();

        //接受通知，更新VIP状态
        subscriptions.add(EventBus.getInstance().getSubject()
                .map(event -> (EventData)event)
                .subscribe(event -> {
                    // A vipUnlocked event reloads user info, and onUserInfo redraws the
                    // header.
                    if (EventNames.vipUnlocked.equals(event.getKey()))
                        userPresenter.loadUserInfo();
                }));
        // Both loads run at once; the spinner is closed by onSetmealLoaded or onError, not by
        // onPayTypesLoaded.
        orderPresenter.loadSetmealList();
        orderPresenter.loadPayTypes();
        showLoading();
        // wxApi is set only here, and onWxPayOrderLoaded sends its request through it.
        wxApi = WXAPIFactory.createWXAPI(this, getResString(R.string.wx_app_id));
        wxApi.registerApp(getResString(R.string.wx_app_id));
    }

    /**
     * Both bound views route here. The pay button first needs the policy box checked, then a
     * non-empty payTypeList before PayDialog opens; the policy row opens the policy page with its
     * identity and title extras.
     */
    @OnClick({R.id.btn_pay, R.id.layout_policy})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.btn_pay:
                if(!checkPolicy.isChecked()){
                    ToastUtil.showToast(this,getResString(R.string.read_and_agree)+getResString(R.string.vip_protocol));
                }else {
                    if (null != payTypeList && payTypeList.size() > 0){
                        PayDialog dialog = new PayDialog(this, payTypeList);
                        dialog.setListener(this);
                        dialog.show();
                    }else {
                        ToastUtil.showToast(this, getResString(R.string.error_pay_noway));
                    }
                }
                break;
            case R.id.layout_policy:
                Postcard postcard = ARouter.getInstance().build("/lookingfor/policy");
                postcard.withString("identity", "hyfwxy");
                postcard.withString("title", "会员服务协议");
                postcard.navigation();
                break;
        }
    }

    private IWXAPI wxApi;

    /**
     * Shared code: onAliPayOrderLoaded tags its message with it and PayResultHandler accepts only
     * messages carrying it.
     */
    int payFlag = 369;
    /**
     * Built during construction; Alipay results posted from the worker thread reach
     * PayResultHandler here.
     */
    @SuppressLint("HandlerLeak")
    private Handler payHandler = new PayResultHandler(this);

    /**
     * Only types 4 and 5 place an order; any other type returns without a request or spinner. For
     * example, if index 1 has type 5, buyVipSetmeal receives the selected plan's id, that type's
     * id and 5.
     */
    @Override
    public void onPayTypeChosen(int payTypeIndex) {
        PayTypeData payType = payTypeList.get(payTypeIndex);
        if (payType.getType() == 4 || payType.getType() == 5){
            orderPresenter.buyVipSetmeal(setmealList.get(getVipAdapter().getSelectedPosition()).getId(), payType.getId(),payType.getType());
            showLoading();
        }
    }

    /**
     * A success with data replaces the plan list, a success without data empties the grid, and a
     * failure shows the server message.
     */
    @Override
    public void onSetmealLoaded(VipSetmealResponse response) {
        dismissLoading();
        if (response.isOK()){
            if(response.hasData()){
                setmealList = response.getData();
                getVipAdapter().setData(setmealList);
            }else {
                getVipAdapter().clearData();
            }
        }else {
            ToastUtil.showToast(this, response.getMsg());
        }
    }

    /**
     * On failure or empty data nothing changes, so payTypeList can stay null and the pay button
     * shows the no-payment-way toast.
     */
    @Override
    public void onPayTypesLoaded(PayTypeResponse response) {
        if (response.isOK() && response.hasData()){
            payTypeList = response.getData();
        }
    }

    /**
     * A success with data copies the order fields into a PayReq and sends it on a new thread; a
     * success without data only closes the spinner.
     */
    @Override
    public void onWxPayOrderLoaded(WxPayOrderResponse response) {
        dismissLoading();
        if (response.isOK()){
            if(response.hasData()){
                Runnable runnable = () -> {
                    WxPayOrderData order = response.getData();
                    PayReq req = new PayReq();
                    req.appId = order.getAppid();
                    req.partnerId = order.getPartnerid();
                    req.prepayId = order.getPrepayid();
                    req.packageValue = order.getPackage();
                    req.nonceStr = order.getNoncestr();
                    req.timeStamp = order.getTimestamp();
                    req.sign = order.getSign();
                    wxApi.sendReq(req);
                };
                new Thread(runnable).start();
            }
        }else {
            ToastUtil.showToast(this, response.getMsg());
        }
    }
    /**
     * payV2 blocks until the Alipay flow ends, so it runs on a new thread. The result map then
     * goes to payHandler in a message tagged with payFlag for PayResultHandler to read.
     */
    @Override
    public void onAliPayOrderLoaded(AlPayOrderResponse response) {
        dismissLoading();
        if (response.isOK()){
            if(response.hasData()){
                Runnable runnable = () -> {
                    String orderInfo = response.getData();
                    PayTask alipay = new PayTask(this);
                    Map<String, String> result = alipay.payV2(orderInfo, true);
                    Message msgSc = new Message();
                    msgSc.what = payFlag;
                    msgSc.obj = result;
                    payHandler.sendMessage(msgSc);
                };
                new Thread(runnable).start();
            }
        }else {
            ToastUtil.showToast(this, response.getMsg());
        }
    }

    /**
     * Only a success with data replaces userInfo and redraws the header; a success without data
     * leaves the screen unchanged.
     */
    @Override
    public void onUserInfo(UserInfoResponse response) {
        if (response.isOK()){
            if (response.hasData()){
                userInfo = response.getData();
                updateVipInfo();
            }
        }else {
            ToastUtil.showToast(this, response.getMsg());
        }
    }

    /**
     * Any presenter error only closes the spinner and shows no message.
     */
    @Override
    public void onError(Throwable e) {
        dismissLoading();
    }

}
