/*
 * Shows a centered dialog that cannot be cancelled, with a RecyclerView list of the SOS contacts
 * it is given and buttons to add one more or send an SOS. setContacts may run before or after
 * onCreate. The list goes to an adapter that is created on first use, and the SOS button is
 * enabled once a non-empty list exists. OK calls onAddContact unless three or more contacts are
 * held, and the SOS button calls onSendSos, both through SOSListener.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvador.lookingfor.R;
import com.ixvador.lookingfor.adapter.SOSAdapter;
import com.ixvador.lookingfor.bean.data.SOSContactData;
import com.ixvador.lookingfor.util.ToastUtil;

import java.util.List;

/**
 * 添加SOS联系人对话框
 */
public class AddSOSDialog extends Dialog {

    /**
     * Called from OK and the SOS button respectively.
     */
    public interface SOSListener {
        public void onAddContact();
        public void onSendSos();
    }

    private SOSAdapter adapter;
    private Activity activity;
    private List<SOSContactData> contacts;
    private SOSListener listener;
    @BindView(R.id.btn_sos)
    TextView btnSos;
    @BindView(R.id.rv_sos)
    RecyclerView rvSOS;

    public AddSOSDialog(@NonNull Context context) {
        super(context, R.style.BaseDialog);
        this.activity = (Activity) context;
    }

    /**
     * The adapter is created on first use, so setContacts can fill it before the views exist.
     */
    private SOSAdapter getAdapter() {
        if (adapter == null)
            adapter = new SOSAdapter(activity);
        return adapter;
    }

    @SuppressLint({"SetTextI18n", "CheckResult"})
    private void setupViews() {
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width    = activity.getResources().getDimensionPixelOffset(R.dimen.add_dialog_width);
        window.setAttributes(layoutParams);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        rvSOS.setLayoutManager(new LinearLayoutManager(activity));
        rvSOS.setAdapter(getAdapter());
        // Covers setContacts having run before onCreate, when btnSos was still null; with no list,
        // or an empty one, the button starts disabled.
        btnSos.setEnabled(contacts != null && contacts.size() > 0);
    }

    @OnClick({R.id.txt_cancel, R.id.txt_ok, R.id.btn_sos})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txt_cancel:
                dismiss();
                break;
            case R.id.txt_ok:
                if (listener != null) {
                    // Limit of three: with 3 contacts a toast is shown and the dialog stays open,
                    // while with 2 the listener is called and the dialog closes. Without a
                    // listener, OK just closes.
                    if (contacts != null && contacts.size() >= 3)
                        ToastUtil.showToast(activity, activity.getString(R.string.sos_add_upper_limit));
                    else {
                        listener.onAddContact();
                        dismiss();
                    }
                } else
                    dismiss();
                break;
            case R.id.btn_sos:
                // The dialog closes whether or not a listener was told.
                if (listener != null)
                    listener.onSendSos();
                dismiss();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutInflater.from(activity).inflate(R.layout.dialog_add_sos, null));
        ButterKnife.bind(this);
        setupViews();
    }

    /**
     * The list must not be null, since size() is read. An empty list is stored but not passed to
     * the adapter and does not change the button. If the views aren't bound yet, setupViews
     * enables the button later.
     */
    public void setContacts(List<SOSContactData> contacts) {
        this.contacts = contacts;
        if (contacts.size() > 0) {
            getAdapter().setData(this.contacts);
            if (btnSos != null)
                btnSos.setEnabled(true);
        }
    }

    public AddSOSDialog setListener(SOSListener listener) {
        this.listener = listener;
        return this;
    }
}
