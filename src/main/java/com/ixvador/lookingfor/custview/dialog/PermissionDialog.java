/*
 * Shows a dialog at the top of the screen that explains a missing permission and reports a tap on
 * its text. An int mode picks the message: 0 shows the notification text, and any other value
 * shows the location text. setMode stores the mode and updates the text only once the view is
 * bound, and setupWindow applies the stored mode when the layout is created. A tap passes the
 * current mode to PermissionListener.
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

public class PermissionDialog extends Dialog {
    /**
     * Mode of the location-permission banner; mode 0 is the notification one.
     */
    public static final int MODE_PERMISSION = 1;
    @BindView(R.id.tv_permission_text)
    TextView tvText;
    private Activity activity;
    private PermissionListener listener;
    /**
     * Defaults to 0, so without setMode the notification text is shown.
     */
    private int mode;

    public PermissionDialog(@NonNull Context context) {
        super(context, R.style.BaseDialog);
        this.activity = (Activity) context;
    }

    @SuppressLint({"SetTextI18n", "CheckResult"})
    private void setupWindow() {
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.TOP;
        // 120 pixels of top padding keep the banner below the top edge.
        window.getDecorView().setPadding(0, 120, 0, 0);
        layoutParams.width    = activity.getResources().getDimensionPixelOffset(R.dimen.permission_dialog_width);
        window.setAttributes(layoutParams);
        if (mode == 0)
            tvText.setText(activity.getResources().getString(R.string.app_permission_notifition));
        else
            tvText.setText(activity.getResources().getString(R.string.app_permission_location));
    }

    @OnClick(R.id.tv_permission_text)
    public void onClick(View view) {
        // A tap does not dismiss the dialog; it only reports the mode.
        if (view.getId() == R.id.tv_permission_text && listener != null) {
            listener.onResult(mode);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutInflater.from(activity).inflate(R.layout.dialog_permission, null));
        ButterKnife.bind(this);
        setupWindow();
    }

    public void setMode(int mode) {
        this.mode = mode;
        // Before onCreate the text view is not bound, so only the mode is stored and setupWindow
        // applies it later.
        if (tvText == null)
            return;
        if (mode == 0)
            tvText.setText(activity.getResources().getString(R.string.app_permission_notifition));
        else
            tvText.setText(activity.getResources().getString(R.string.app_permission_location));
    }

    public PermissionDialog setListener(PermissionListener listener) {
        this.listener = listener;
        return this;
    }

    public interface PermissionListener {
        public void onResult(int mode);
    }
}
