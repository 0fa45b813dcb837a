/*
 * Bottom, full-width, non-cancelable dialog for picking one of two navigation options. A choice
 * calls the NavigationChoiceListener with a fixed string and then dismisses; cancel only
 * dismisses. The listener is set through the chained setListener, and choices made before it is
 * set just close the dialog.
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

public class SelectNavigationDialog extends Dialog {
    private Activity activity;
    private NavigationChoiceListener listener;

    public SelectNavigationDialog(@NonNull Context context) {
        super(context, R.style.BottomDialog);
        activity = (Activity) context;
    }

    @SuppressLint({"SetTextI18n", "CheckResult"})
    private void applyWindowLayout() {
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        // setPadding takes pixels, so the 14 px side gap gets narrower in dp on denser screens.
        window.getDecorView().setPadding(14, 0, 14, 0);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setAttributes(layoutParams);

        setCancelable(false);
        // Back and outside taps are both disabled, so only the three buttons in onClick can close
        // it.
        setCanceledOnTouchOutside(false);
    }

    @OnClick({R.id.tv_cancel, R.id.tv_baidu, R.id.tv_gaode})
    public void onClick(View view) {

        // Each branch ends in dismiss; only the two choice branches reach the listener, and they
        // call it first.
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_baidu:

                if (listener != null)
                    listener.onNavigationChosen("baidu");
                dismiss();
                break;
            case R.id.tv_gaode:
                if (listener != null)
                    listener.onNavigationChosen("gaode");
                dismiss();
                break;
        }


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutInflater.from(activity).inflate(R.layout.dialog_navigation_choice, null));
        // The bind sets up only click routing, since this dialog has no bound fields.
        ButterKnife.bind(this);
        applyWindowLayout();
    }


    public SelectNavigationDialog setListener(NavigationChoiceListener listener) {
        this.listener = listener;
        return this;
    }

    public interface NavigationChoiceListener {
        public void onNavigationChosen(String navigationType);
    }
}
