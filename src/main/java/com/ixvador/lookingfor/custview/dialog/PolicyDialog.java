/*
 * Centered, non-cancelable dialog that offers two policy links plus cancel and confirm buttons.
 * Link and cancel clicks are reported to the PolicyLinkListener as fixed string keys and leave the
 * dialog open, while confirm stores the POLICY_AGREED flag in AppConfig and dismisses. Until
 * setListener is called, link and cancel clicks do nothing because of the null checks.
 */
package com.ixvador.lookingfor.custview.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvador.lookingfor.IApplication;
import com.ixvador.lookingfor.R;
import com.ixvador.lookingfor.config.AppConfig;
import com.ixvador.lookingfor.config.ConfigKeys;

public class PolicyDialog extends Dialog {
    private Activity activity;
    @BindView(R.id.tv_registration)
    TextView tvRegistration;
    @BindView(R.id.tv_privacy)
    TextView tvPrivacy;
    private PolicyLinkListener listener;

    public PolicyDialog(@NonNull Context context) {
        super(context, R.style.BaseDialog);
        // The cast throws ClassCastException unless the context is an Activity; the activity later
        // supplies the inflater and resources.
        activity = (Activity) context;
    }

    @SuppressLint({"SetTextI18n", "CheckResult"})
    private void applyWindowLayout() {
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        // Width comes from a dimen resource in pixels instead of the window's own layout width.
        layoutParams.width = activity.getResources().getDimensionPixelOffset(R.dimen.set_custom_dialog_width);
        window.setAttributes(layoutParams);

        // With back and outside taps both disabled, confirm's dismiss, or whatever the listener
        // does on cancel, is the only way out.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @OnClick({R.id.tv_cancel, R.id.tv_confirm, R.id.tv_registration, R.id.tv_privacy})
    public void onClick(View view) {
        // Only confirm closes the dialog here; the other three cases hand control to the listener
        // and keep it showing.
        switch (view.getId()) {
            case R.id.tv_privacy:
                if (listener != null)
                    listener.onLinkSelected("hyysxy");
                break;
            case R.id.tv_registration:
                if (listener != null)
                    listener.onLinkSelected("hyzcxy");
                break;
            case R.id.tv_cancel:
                if (listener != null)
                    listener.onLinkSelected("exit");
                break;

            case R.id.tv_confirm:
                // remember that the user accepted the policy
                AppConfig.getInstance(IApplication.getInstance()).put(ConfigKeys.POLICY_AGREED,"1");
                dismiss();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutInflater.from(activity).inflate(R.layout.dialog_policy, null));
        // Must follow setContentView so the views it looks up already exist in the window.
        ButterKnife.bind(this);
        applyWindowLayout();
    }

    public PolicyDialog setListener(PolicyLinkListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Receives one of the fixed keys passed in onClick: one per link text and one for cancel.
     */
    public interface PolicyLinkListener {
        public void onLinkSelected(String policy);
    }

}
