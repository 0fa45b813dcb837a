/*
 * Centered, full-width dialog offering cancel and confirm for a VIP action. Confirm calls the
 * VipActionListener and then dismisses, and cancel only dismisses. The listener is set through the
 * chained setListener, and with none set, confirm just closes the dialog.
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

import androidx.annotation.NonNull;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvador.lookingfor.R;

public class VipDialog extends Dialog {
    private Activity activity;
    private VipActionListener listener;

    public VipDialog(@NonNull Context context) {
        super(context, R.style.BaseDialog);
        activity = (Activity) context;
    }

    @SuppressLint({"SetTextI18n", "CheckResult"})
    private void applyWindowLayout() {
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        // MATCH_PARENT width lets the centered dialog span the screen horizontally.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setAttributes(layoutParams);

        // Disabling cancel also blocks outside-tap cancellation, since a Dialog only closes on
        // outside touch while cancelable.
        setCancelable(false);
    }

    @OnClick({R.id.tv_cancel, R.id.tv_confirm})
    public void onClick(View view) {

        // Both branches dismiss; only confirm reaches the listener, and it does so first.
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_confirm:
                if (listener != null)
                    listener.onVipConfirmed();
                dismiss();
                break;
        }


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutInflater.from(activity).inflate(R.layout.dialog_vip, null));
        ButterKnife.bind(this);
        applyWindowLayout();
    }

    public VipDialog setListener(VipActionListener listener) {
        this.listener = listener;
        return this;
    }

    public interface VipActionListener {
        public void onVipConfirmed();
    }
}
