/*
 * Centered, non-cancelable dialog that asks the user to share the app. It uses the theme the
 * caller passes in and fills its message from a format string with the app name. Share calls the
 * ShareConfirmListener and then dismisses, and cancel only dismisses.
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

import com.ixvador.lookingfor.R;

public class ShareDialog extends Dialog {
    private Activity activity;
    @BindView(R.id.tv_content)
    TextView tvContent;
    private ShareConfirmListener listener;

    /**
     * The theme is the caller's, unlike dialogs here that fix it; the cast still requires an
     * Activity context.
     */
    public ShareDialog(@NonNull Context context,int themeResId) {
        super(context, themeResId);
        activity = (Activity) context;
    }

    @SuppressLint({"SetTextI18n", "CheckResult"})
    private void applyWindowLayout() {
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = activity.getResources().getDimensionPixelOffset(R.dimen.share_dialog_width);
        window.setAttributes(layoutParams);

        setCancelable(false);
        setCanceledOnTouchOutside(false);

        // Needs tvContent bound, so it must run after ButterKnife.bind in onCreate; the app_name
        // string is substituted into the format.
        tvContent.setText(String.format(activity.getResources().getString(R.string.share_dialog_content), activity.getResources().getString(R.string.app_name)));
    }

    @OnClick({R.id.tv_cancel, R.id.tv_share})
    public void onClick(View view) {

        // The listener fires before dismiss, so a share started from it begins while the dialog is
        // still open.
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_share:
                if (listener != null)
                    listener.onShareConfirmed();
                dismiss();
                break;
        }


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutInflater.from(activity).inflate(R.layout.dialog_share, null));
        ButterKnife.bind(this);
        applyWindowLayout();
    }

    public ShareDialog setListener(ShareConfirmListener listener) {
        this.listener = listener;
        return this;
    }

    public interface ShareConfirmListener {
        public void onShareConfirmed();
    }
}
