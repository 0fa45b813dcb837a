/*
 * Shows a centered dialog that lists payment types in a RecyclerView and reports the chosen row
 * when Confirm is pressed. The list is given to the constructor and passed to the adapter during
 * onCreate, after the views are bound. Confirm passes the adapter's selected position to
 * PayListener and then closes the dialog, whether or not a listener is set.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvador.lookingfor.R;
import com.ixvador.lookingfor.adapter.PayTypeAdapter;
import com.ixvador.lookingfor.bean.data.PayTypeData;

import java.util.List;

public class PayDialog extends Dialog {

    public interface PayListener {
        public void onPayTypeChosen(int position);
    }

    private Activity activity;
    private PayTypeAdapter adapter;
    private List<PayTypeData> payTypes;
    @BindView(R.id.rv_pay_type)
    RecyclerView rvPayType;
    private PayListener listener;

    /**
     * payTypes is kept as given and read only when the dialog is first created; the context must
     * be an Activity.
     */
    public PayDialog(@NonNull Context context, List<PayTypeData> payTypes) {
        super(context, R.style.BaseDialog);
        this.activity = (Activity) context;
        this.payTypes = payTypes;
    }

    private PayTypeAdapter getAdapter() {
        if (adapter == null)
            adapter = new PayTypeAdapter(activity);
        return adapter;
    }

    @SuppressLint({"SetTextI18n", "CheckResult"})
    private void setupViews() {
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        // The width comes from the pay_dialog_width dimension, and the cancel settings keep their
        // defaults.
        layoutParams.width    = activity.getResources().getDimensionPixelOffset(R.dimen.pay_dialog_width);
        window.setAttributes(layoutParams);
        rvPayType.setLayoutManager(new LinearLayoutManager(activity));
        rvPayType.setAdapter(getAdapter());
        // The data is set after the adapter is attached, using the list from the constructor.
        getAdapter().setData(payTypes);
    }

    @OnClick(R.id.txt_confirm)
    public void onClick(View view) {
        if (listener != null && getAdapter() != null)
            listener.onPayTypeChosen(getAdapter().getSelectedPosition());
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutInflater.from(activity).inflate(R.layout.dialog_pay, null));
        ButterKnife.bind(this);
        setupViews();
    }

    public PayDialog setListener(PayListener listener) {
        this.listener = listener;
        return this;
    }
}
