/*
 * Runs the phone-and-code sign-in screen. The verify button checks the number and asks
 * LoginRequest to send a code. The login button checks both fields and asks LoginRequest to log
 * in. LoginRequest reports back through the ProfileUpdateView callbacks, and each request keeps
 * the loading indicator up until one of them dismisses it. A successful code send starts a
 * 60-second countdown on the verify button; isVerifyCounting, shared with the inner timer, blocks
 * new code requests until the countdown ends. A successful login saves the token, then routes new
 * users to registration and everyone else to the main screen.
 */
package com.ixvador.lookingfor.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvador.lookingfor.IApplication;
import com.ixvador.lookingfor.R;
import com.ixvador.lookingfor.config.AppConfig;
import com.ixvador.lookingfor.config.ConfigKeys;
import com.ixvador.lookingfor.config.UserSession;
import com.ixvador.lookingfor.api.LoginRequest;
import com.ixvador.lookingfor.api.view.ProfileUpdateView;
import com.ixvador.lookingfor.base.BaseActivity;
import com.ixvador.lookingfor.bean.data.LoginData;
import com.ixvador.lookingfor.bean.response.BlankResponse;
import com.ixvador.lookingfor.bean.response.LoginResponse;
import com.ixvador.lookingfor.custview.dialog.PolicyDialog;
import com.ixvador.lookingfor.event.EventBus;
import com.ixvador.lookingfor.event.EventData;
import com.ixvador.lookingfor.event.EventNames;
import com.ixvador.lookingfor.util.ClickThrottle;
import com.ixvador.lookingfor.util.StringUtils;
import com.ixvador.lookingfor.util.ToastUtil;

/**
 * @describe: 登录界面
 */

@Route(path = "/lookingfor/login")
public class LoginActivity extends BaseActivity implements ProfileUpdateView {

    /**
     * Filled by LoginActivity_ViewBinding from the layout ids, and set back to null by its unbind.
     */
    @BindView(R.id.edit_moible)
    EditText editMoible;
    @BindView(R.id.edit_verify)
    EditText editVerify;
    @BindView(R.id.btn_verify)
    TextView btnVerify;

    /**
     * Created in initViews with this activity as the callback view, so clicks handled before that
     * would find it null.
     */
    private LoginRequest presenter;

    /**
     * True from startVerifyCountDown until the timer's onFinish; while it is true, verify clicks
     * do nothing.
     */
    private boolean isVerifyCounting = false;

    /**
     * Created on the first successful code send and reused for later sends.
     */
    private VerifyCodeCountDownTimer countDownTimer;

    @Override
    protected int getContentLayoutId() {
        return R.layout.layout_activity_login;
    }

    @OnClick({R.id.btn_verify, R.id.btn_login, R.id.btn_privacy, R.id.btn_policy})
    public void onClick(View view) {
        // Drops a click that ClickThrottle reports as too soon after the last one. This check
        // comes on top of the debouncing listener that the view binding installs.
        if (ClickThrottle.isRapidClick()) {
            return;
        }

        switch (view.getId()) {
            case R.id.btn_verify:
                // While a countdown runs, the click is ignored and no message is shown.
                if (!isVerifyCounting) {
                    String phoneNumber = editMoible.getText().toString();
                    if (!StringUtils.isMobileNumber(phoneNumber)) {
                        ToastUtil.showToast(this, getResString(R.string.tip_input_phone_error));
                        // A bad number leaves the switch before any request is sent or loading is
                        // shown.
                        break;
                    }
                    presenter.sendLoginCode(phoneNumber);
                    // Loading stays visible until onSendCodeResponse or onError dismisses it.
                    showLoading();
                }
                break;

            case R.id.btn_login:
                if (validateInputs()) {
                    presenter.login(editMoible.getText().toString(), editVerify.getText().toString());
                    showLoading();
                }
                break;

            case R.id.btn_policy:
                // Both agreement buttons open the same policy route and differ only in their
                // identity and title extras.
                ARouter.getInstance().build("/lookingfor/policy")
                        .withString("identity","hyzcxy")
                        .withString("title","注册服务协议")
                        .navigation();
                break;

            case R.id.btn_privacy:
                ARouter.getInstance().build("/lookingfor/policy")
                        .withString("identity","hyysxy")
                        .withString("title","隐私协议")
                        .navigation();
                break;
        }
    }

    @Override
    protected void initViews() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        presenter = new LoginRequest(this);

        // The policy dialog appears until the POLICY_AGREED key holds a non-empty value, so it
        // shows on every launch until that value is saved.
        if(StringUtils.isEmpty(AppConfig.getInstance(IApplication.getInstance()).getString(ConfigKeys.POLICY_AGREED))){
            PolicyDialog dialog = new PolicyDialog(this);
            dialog.setListener(new LoginPolicyListener(this));
            dialog.show();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null if no code was ever sent successfully. Cancelling stops onTick and onFinish from
        // touching the button after the activity is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * 验证提交参数是否完整和正确
     */
    private boolean validateInputs() {
        // Checks run in order and stop at the first failure, so only one toast shows: empty phone,
        // then malformed phone, then empty code. The code is checked only for emptiness, not
        // format.
        if (StringUtils.isEmpty(editMoible.getText().toString())) {
            ToastUtil.showToast(this, getResString(R.string.tip_null_phone));
            return false;
        }

        if (!StringUtils.isMobileNumber(editMoible.getText().toString())) {
            ToastUtil.showToast(this, getResString(R.string.tip_input_phone_error));
            return false;
        }

        if (StringUtils.isEmpty(editVerify.getText().toString())) {
            ToastUtil.showToast(this, getResString(R.string.tip_null_verification_code));
            return false;
        }

        return true;
    }

    @Override
    public void onSendCodeResponse(BlankResponse response) {
        dismissLoading();
        // The countdown starts only on success, but the server message is shown either way. The
        // label restored afterwards comes from the get-code string resource, not from the button's
        // current text.
        if (response.isOK()) {
            startVerifyCountDown(btnVerify, new SpannableString(getResString(R.string.title_get_verification_code)));
        }
        ToastUtil.showToast(this, response.getMsg());
    }

    @Override
    public void onLogoutResult(BlankResponse response) {
    }

    @Override
    public void onLoginResponse(LoginResponse response) {
        dismissLoading();
        // Only a failure shows the server message. A success without data just hides the loading.
        if (response.isOK()) {
            if (response.hasData()) {
                LoginData loginData = response.getData();
                UserSession.saveToken(loginData.getToken());
                // A value of 1 goes to registration without posting the login event or saving a
                // user status. Any other value posts login on the EventBus and saves the value as
                // a string; for example, 2 is stored as "2", the status
                // SplashActivityNavigationTask needs before it opens MainActivity.
                if (loginData.getIs_new_user() == 1) {
                    ARouter.getInstance().build("/lookingfor/registered").navigation();
                } else {
                    EventData event = new EventData();
                    event.setKey(EventNames.login);
                    EventBus.getInstance().post(event);

                    UserSession.saveUserStatus(String.valueOf(loginData.getIs_new_user()));
                    ARouter.getInstance().build("/lookingfor/main").navigation();
                }
            }
        } else {
            ToastUtil.showToast(this, response.getMsg());
        }
    }

    @Override
    public void onError(Throwable throwable) {
        // Errors only hide the loading; no toast is shown and no countdown starts.
        dismissLoading();
    }

    /**
     * 开启获取验证码计时器
     */
    private void startVerifyCountDown(TextView textView, SpannableString originalText) {
        // Set before the timer starts, so a second verify click is ignored even before the first
        // tick.
        isVerifyCounting = true;
        // An existing timer is cancelled and restarted, so every countdown runs the full 60 * 1000
        // ms, ticking every 1000 ms.
        if (countDownTimer == null) {
            countDownTimer = new VerifyCodeCountDownTimer(60 * 1000, 1000);
        } else {
            countDownTimer.cancel();
        }
        // Must run before setEnabled(false), so the background is captured while the button still
        // has its enabled look.
        countDownTimer.setRestoreState(textView, originalText);
        textView.setEnabled(false);
        countDownTimer.start();
    }

    /*------------验证码倒计时-----------*/
    private class VerifyCodeCountDownTimer extends CountDownTimer {
        /**
         * Snapshot of the button taken in setRestoreState and written back in onFinish.
         */
        private Drawable originalBackground;
        private SpannableString originalText;
        private TextView textView;

        public VerifyCodeCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        public void setRestoreState(TextView textView, SpannableString originalText) {
            this.textView = textView;
            this.originalText = originalText;
            this.originalBackground = textView.getBackground();
        }

        @Override
        public void onFinish() {
            // Without a prior setRestoreState, textView is null; the finish is then skipped and
            // isVerifyCounting stays true.
            if (textView == null) {
                return;
            }

            // Writes the outer activity's flag, which lets the verify button request a code again.
            isVerifyCounting = false;
            if (originalBackground != null) {
                textView.setBackground(originalBackground);
            }
            if (originalText != null) {
                textView.setText(originalText);
            }
            textView.setEnabled(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (textView == null) {
                return;
            }
            // Adds one second to the truncated value. With 59400 ms left, 59400 / 1000 is 59 and
            // the label reads 60s; with 400 ms left it reads 1s.
            textView.setText((millisUntilFinished / 1000 + 1) + "s");
        }
    }
}
