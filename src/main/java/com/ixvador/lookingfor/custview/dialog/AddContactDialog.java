/*
 * Shows a centered dialog where the user types a contact name and phone number, or fills them in
 * from the system contacts picker. The back key and outside taps don't close it. onCreate inflates
 * and binds the layout, then setupWindow sizes the window and subscribes to the app EventBus so
 * that picked values land in the two text fields. onStop disposes that subscription and onStart
 * builds it again, so it lives only while the dialog is visible. OK checks both fields and hands
 * them to the ContactListener, and the dialog stays open afterward.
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
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.reactivex.disposables.Disposable;

import com.ixvador.lookingfor.R;
import com.ixvador.lookingfor.event.EventBus;
import com.ixvador.lookingfor.event.EventData;
import com.ixvador.lookingfor.event.EventNames;
import com.ixvador.lookingfor.util.StringUtils;
import com.ixvador.lookingfor.util.ToastUtil;
import com.luck.picture.lib.permissions.RxPermissions;

public class AddContactDialog extends Dialog {
    private Activity activity;
    @BindView(R.id.edit_name)
    TextView editName;
    @BindView(R.id.edit_number)
    TextView editNumber;
    private ContactListener listener;
    /**
     * EventBus subscription: created in setupWindow, disposed in onStop, and checked in onStart to
     * decide whether to subscribe again.
     */
    private Disposable contactEvents;

    public AddContactDialog(@NonNull Context context, int theme) {
        super(context, theme);
        // The context must be an Activity, or this cast throws ClassCastException; the activity
        // supplies resources, toasts and startActivityForResult.
        this.activity = (Activity) context;
    }

    /**
     * Besides fixing the window size, this subscribes to EventBus, and every item on the shared
     * subject is cast to EventData.
     */
    @SuppressLint({"SetTextI18n", "CheckResult"})
    private void setupWindow() {
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        // The width comes from the add_dialog_width dimension; the height is left as the window
        // already has it.
        layoutParams.width    = activity.getResources().getDimensionPixelOffset(R.dimen.add_dialog_width);
        window.setAttributes(layoutParams);
        // Together these two calls leave the Cancel button, or code, as the only ways to close the
        // dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // Fill in the name or number picked from the contacts list
        contactEvents = EventBus.getInstance().getSubject()
                .map(o -> (EventData) o)
                .subscribe(eventData -> {
                    // Events with any other key are ignored. The subscription ends when the dialog
                    // closes and is made again when it shows again.
                    if (EventNames.contactName.equals(eventData.getKey()))
                        editName.setText(String.valueOf(eventData.getValue()));
                    else if (EventNames.contactNumber.equals(eventData.getKey()))
                        editNumber.setText(String.valueOf(eventData.getValue()));
                });
    }

    @OnClick({R.id.txt_ok, R.id.txt_cancel, R.id.txt_select_from_contact})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txt_cancel:
                dismiss();
                break;
            case R.id.txt_ok:
                // With no listener set, OK does nothing, so the user has to press Cancel.
                if (listener != null)  {
                    // The checks run in order and stop at the first failure, each with its own
                    // toast: empty name, empty number, then isMobileNumber on the number with its
                    // spaces removed. The submitted number is stripped the same way, so "12 34" is
                    // passed as "1234", while the name is passed as typed.
                    if (StringUtils.isEmpty(editName.getText().toString()))
                        ToastUtil.showToast(activity, activity.getResources().getString(R.string.friend_add_name_enter));
                    else if (StringUtils.isEmpty(editNumber.getText().toString()))
                        ToastUtil.showToast(activity, activity.getResources().getString(R.string.friend_add_number_enter));
                    else if (!StringUtils.isMobileNumber(editNumber.getText().toString().replace(" ", "")))
                        ToastUtil.showToast(activity, activity.getResources().getString(R.string.app_mobile_illegal));
                    else
                        listener.onSubmit(editName.getText().toString(), editNumber.getText().toString().replace(" ", ""));
                }
                break;
            case R.id.txt_select_from_contact:
                // READ_CONTACTS is requested first; the picker opens only if it is granted, and
                // otherwise a permission toast is shown.
                new RxPermissions(activity)
                        .request(new String[]{Manifest.permission.READ_CONTACTS})
                        .subscribe(granted -> {
                            if (granted) {
                                Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                                // The result with request code 0 goes to the activity's
                                // onActivityResult, not to this dialog; the picked values reach
                                // the fields through the EventBus subscription.
                                activity.startActivityForResult(intent, 0);
                            } else
                                ToastUtil.showToast(activity, activity.getResources().getString(R.string.app_permission));
                        });
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutInflater.from(activity).inflate(R.layout.dialog_add_contact, null));
        ButterKnife.bind(this);
        // This must follow ButterKnife.bind, because the subscriber writes into editName and
        // editNumber.
        setupWindow();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // On the first show, onCreate has just subscribed, so nothing happens here. After a stop
        // the subscription is disposed, so setupWindow subscribes again and reapplies the same
        // window settings.
        if (contactEvents.isDisposed()) setupWindow();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Ends the subscription so a hidden dialog no longer writes into its fields.
        contactEvents.dispose();
    }

    /**
     * Returns this so the call can be chained after the constructor.
     */
    public AddContactDialog setListener(ContactListener listener) {
        this.listener = listener;
        return this;
    }

    public interface ContactListener {
        /**
         * Receives the name as typed and the number without spaces, only after all three checks
         * pass.
         */
        void onSubmit(String name, String number);
    }
}
