/*
 * Bottom-anchored, full-width, non-cancelable dialog that shows an SOS message naming the sender
 * from PushData and offers close and confirm. setPushData may run before or after onCreate: it
 * fills the name only when tvName is bound, and applyWindowLayout fills it when the data came
 * first. Each click that passes the throttle cancels the notification whose id PushData carries,
 * dismisses, and reports to the listener -1 for close or the sender's friend_id for confirm.
 */
package com.ixvador.lookingfor.custview.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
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
import com.ixvador.lookingfor.bean.data.PushData;
import com.ixvador.lookingfor.util.ClickThrottle;

public class SOSDialog extends Dialog {
    private Activity activity;
    @BindView(R.id.tv_name)
    TextView tvName;
    private PushData pushData;
    private SosActionListener listener;
    /**
     * Set in onCreate and used by onClick, so clicks are expected only once the dialog has been
     * created.
     */
    private NotificationManager notificationManager;


    public SOSDialog(@NonNull Context context) {
        super(context, R.style.BottomDialog);
        activity = (Activity) context;
    }

    @SuppressLint({"SetTextI18n", "CheckResult"})
    private void applyWindowLayout() {
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        // MATCH_PARENT width with gravity BOTTOM makes it span the screen edge to edge at the
        // bottom.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setAttributes(layoutParams);

        setCancelable(false);
        setCanceledOnTouchOutside(false);

        // Covers setPushData having run before onCreate, when tvName was still null and the text
        // could not be set.
        if (pushData != null)
            tvName.setText(String.format(activity.getString(R.string.tip_sos_dialog), pushData.getNickname()));
    }

    @OnClick({R.id.tv_close, R.id.tv_confirm})
    public void onClick(View view) {

        // A second filter on top of the binding's debouncing: a click ClickThrottle reports as
        // rapid does nothing at all, not even cancel the notification.
        if(ClickThrottle.isRapidClick())
            return;

                // remove the notification that opened this dialog
                notificationManager.cancel(pushData.getNotifactionId());
                switch (view.getId()) {
                    case R.id.tv_close:
                        dismiss();
                        // -1 marks the close button, so the listener can tell it from confirm,
                        // which passes the friend_id.
                        if (listener != null)
                            listener.onFriendSelected(-1);
                        break;
                    case R.id.tv_confirm:

                        // In both branches dismiss runs before the callback, so the listener acts
                        // on a dialog already closing.
                        dismiss();
                        if (listener != null)
                            listener.onFriendSelected(pushData.getFriend_id());

                        break;
                }


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutInflater.from(activity).inflate(R.layout.dialog_sos, null));
        ButterKnife.bind(this);
        notificationManager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        applyWindowLayout();
    }

    public void setPushData(PushData pushData) {
        this.pushData = pushData;
        // Once the dialog is created, this updates the shown name at once, so a visible dialog can
        // switch to a new SOS.
        if (tvName != null)
            tvName.setText(String.format(activity.getString(R.string.tip_sos_dialog), pushData.getNickname()));
    }

    public SOSDialog setListener(SosActionListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * friendId is the friend_id from PushData on confirm and -1 on close.
     */
    public interface SosActionListener {
        public void onFriendSelected(int friendId);
    }

}
