/*
 * Shows a bottom sheet with two ways to add an SOS contact: pick one from the system contacts, or
 * the option bound to txt_bind_option_contact. The choice goes to SOSBottomListener.onSelect as 0
 * or 1. Each of the three buttons closes the sheet. onCreate inflates and binds the layout, then
 * setupWindow pins it to the bottom at full width.
 */
package com.ixvador.lookingfor.custview.dialog;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvador.lookingfor.R;
import com.ixvador.lookingfor.util.ToastUtil;
import com.luck.picture.lib.permissions.RxPermissions;

public class AddSOSBottomDialog extends Dialog {
    /**
     * Gets 0 when contact picking starts, only after permission is granted, and 1 for the bind
     * option.
     */
    public interface SOSBottomListener {
        public void onSelect(int type);
    }
    private SOSBottomListener listener;
    private Activity activity;

    public AddSOSBottomDialog(@NonNull Context context) {
        super(context, R.style.BottomDialog);
        // The context must be an Activity, or this cast throws.
        this.activity = (Activity) context;
    }

    @SuppressLint({"SetTextI18n", "CheckResult"})
    private void setupWindow() {
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        // Raw pixel padding of 14 on the left and right keeps a small gap at the sides of the
        // full-width sheet.
        window.getDecorView().setPadding(14, 0, 14, 0);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setAttributes(layoutParams);
        setCanceledOnTouchOutside(false);
    }

    @OnClick({R.id.txt_close, R.id.txt_select_from_contact, R.id.txt_bind_option_contact})
    @SuppressLint("CheckResult")
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txt_close:
                dismiss();
                break;
            case R.id.txt_select_from_contact:
                // Without a listener, no permission is asked and the sheet just closes.
                if (listener != null) {
                    new RxPermissions(activity)
                            .request(new String[]{Manifest.permission.READ_CONTACTS})
                            .subscribe(granted -> {
                                if (granted) {
                                    listener.onSelect(0);
                                    Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                                    // Request code 0 is delivered to the activity's
                                    // onActivityResult.
                                    activity.startActivityForResult(intent, 0);
                                } else
                                    ToastUtil.showToast(activity, activity.getResources().getString(R.string.app_permission));
                            });
                }
                dismiss();
                break;
            case R.id.txt_bind_option_contact:
                // 1 marks the bind option, which needs no permission.
                if (listener != null)
                    listener.onSelect(1);
                dismiss();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutInflater.from(activity).inflate(R.layout.dialog_add_sos_bottom, null));
        ButterKnife.bind(this);
        setupWindow();
    }

    public AddSOSBottomDialog setListener(SOSBottomListener listener) {
        this.listener = listener;
        return this;
    }
}
