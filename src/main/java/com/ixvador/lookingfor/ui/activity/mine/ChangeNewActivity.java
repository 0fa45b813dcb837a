/*
 * Second step of changing the mobile number: the new number gets an SMS code, then the code is
 * checked. A verify click sends the number through LoginPresenter.checkPhone; an OK onSmsResult
 * starts a 60-second countdown on the verify button that blocks resends. Confirm validates both
 * fields and calls verifyCaptcha, whose OK result posts an event and opens the main screen. The
 * countdown timer is shared state, created once, restarted per send and cancelled in onDestroy.
 */
package com.ixvador.lookingfor.ui.activity.mine;

import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixvador.lookingfor.R;
import com.ixvador.lookingfor.api.LoginPresenter;
import com.ixvador.lookingfor.api.view.ChangeMobileView;
import com.ixvador.lookingfor.base.BaseActivity;
import com.ixvador.lookingfor.bean.response.BlankResponse;
import com.ixvador.lookingfor.event.EventBus;
import com.ixvador.lookingfor.event.EventData;
import com.ixvador.lookingfor.event.EventNames;
import com.ixvador.lookingfor.util.StringUtils;
import com.ixvador.lookingfor.util.ToastUtil;

@Route(path = "/lookingfor/mine/change/moible/new")
public class ChangeNewActivity extends BaseActivity implements ChangeMobileView {
    @BindView(R.id.edit_moible)
    EditText editMoible;
    @BindView(R.id.edit_verify)
    EditText editVerify;
    @BindView(R.id.btn_verify)
    TextView btnVerify;
    @BindView(R.id.btn_confirm)
    TextView btnConfirm;

    private LoginPresenter presenter;
    /**
     * Created lazily on the first successful send and reused for each later countdown.
     */
    private SmsCountDownTimer countDownTimer;
    /**
     * True from startCountDown until the timer's onFinish, and read by the verify click handler to
     * ignore clicks during a countdown.
     */
    private boolean countingDown = false;

    @Override
    public String getTitleText() {
        return getResString(R.string.title_change_moible);
    }

    @Override
    public void initData() {
        // Both buttons wait for text in the number field; format and code checks happen only on
        // click.
        btnVerify.setEnabled(false);
        btnConfirm.setEnabled(false);
        editMoible.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Enablement follows only whether the field is non-empty, so "1" enables both
                // buttons and validation rejects it later.
                btnVerify.setEnabled(s.length() > 0);
                btnConfirm.setEnabled(s.length() > 0);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void initViews() {
        presenter = new LoginPresenter(this);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_change_new;
    }

    @OnClick({R.id.btn_verify, R.id.btn_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_verify: {
                // A click during a countdown does nothing, even though the button is also disabled
                // then.
                if (!countingDown) {
                    String mobile = editMoible.getText().toString();
                    if (!StringUtils.isMobileNumber(mobile)) {
                        ToastUtil.showToast(ChangeNewActivity.this, getResString(R.string.toast_invalid_phone));
                    } else {
                        // Only a number that passes isMobileNumber is sent. The countdown starts
                        // later, in onSmsResult, and only if the request succeeds.
                        presenter.checkPhone(mobile);
                        showLoading();
                    }
                }
                break;
            }
            case R.id.btn_confirm: {
                // The request is sent only when validateInput passes; it shows its own toast on
                // failure.
                if (validateInput()) {
                    presenter.verifyCaptcha(editMoible.getText().toString(), editVerify.getText().toString());
                    showLoading();
                }
                break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Stops pending ticks after the activity is destroyed, so the timer no longer updates the
        // button.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public void onSmsResult(BlankResponse response) {
        dismissLoading();
        // The countdown only starts after a successful send; on failure the server message is
        // shown and the button stays usable for another try.
        if (response.isOK()) {
            // This label is what the button shows once the countdown ends.
            String counting = getResString(R.string.waiting_resend_code);
            SpannableString spannableString = new SpannableString(counting);
            startCountDown(btnVerify, spannableString);
        } else {
            ToastUtil.showToast(this, response.getMsg());
        }
    }

    @Override
    public void onError(Throwable e) {
        dismissLoading();
    }

    @Override
    public void onBlankResponse(BlankResponse response) {
        dismissLoading();
        // On OK an uploadAvatar event is posted and the main screen opened; the server message is
        // toasted either way.
        if (response.isOK()) {
            EventData eventData = new EventData();
            eventData.setKey(EventNames.uploadAvatar);
            EventBus.getInstance().post(eventData);
            ARouter.getInstance().build("/lookingfor/main").navigation();
        }
        ToastUtil.showToast(this, response.getMsg());
    }

    /**
     * Checks in order and stops at the first failure with a toast: empty number, then invalid
     * number, then empty code.
     */
    private boolean validateInput() {
        if (StringUtils.isEmpty(editMoible.getText().toString())) {
            ToastUtil.showToast(ChangeNewActivity.this, getResString(R.string.toast_empty_phone));
            return false;
        }

        if (!StringUtils.isMobileNumber(editMoible.getText().toString())) {
            ToastUtil.showToast(ChangeNewActivity.this, getResString(R.string.toast_invalid_phone));
            return false;
        }

        if (StringUtils.isEmpty(editVerify.getText().toString())) {
            ToastUtil.showToast(ChangeNewActivity.this, getResString(R.string.toast_empty_reset_captcha));
            return false;
        }
        return true;
    }

    /**
     * Restarts rather than stacks: an existing timer is cancelled before rebinding, so only one
     * countdown drives the button.
     */
    private void startCountDown(TextView view, SpannableString spannableString) {
        countingDown = true;
        if (countDownTimer == null) {
            // 60000 ms in total with 1000 ms ticks gives about sixty updates of one second each.
            countDownTimer = new SmsCountDownTimer(60000L, 1000L);
        } else {
            countDownTimer.cancel();
        }
        countDownTimer.bind(view, spannableString);
        // Stays disabled until onFinish enables it again.
        view.setEnabled(false);
        countDownTimer.start();
    }

    /**
     * An inner class, so onFinish can clear the activity's countingDown flag.
     */
    private class SmsCountDownTimer extends CountDownTimer {
        private TextView view;
        private Drawable background;
        private SpannableString text;

        /**
         * @param millisInFuture    The number of millis in the future from the call to {@link #start()}
         *                          until the countdown is done and {@link #onFinish()} is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        public SmsCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        public void bind(TextView view, SpannableString textOnStop) {
            this.view = view;
            this.text = textOnStop;
            // The background is captured at bind time so that onFinish can put it back.
            this.background = view.getBackground();
        }

        @Override
        public void onFinish() {
            // Returns early while no view is bound, for example if the timer runs before bind.
            if (view == null) {
                return;
            }
            countingDown = false;
            if (background != null) {
                view.setBackground(background);
            }
            if (text != null) {
                view.setText(text);
            }
            // Enabling the button again together with clearing countingDown allows another send.
            view.setEnabled(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (view == null) {
                return;
            }
            // Integer division rounds down and 1 is added, so 59400 ms left gives 59 + 1 = "60s"
            // and 400 ms gives "1s"; "0s" is never shown.
            view.setText((millisUntilFinished / 1000 + 1) + "s");
        }
    }
}
