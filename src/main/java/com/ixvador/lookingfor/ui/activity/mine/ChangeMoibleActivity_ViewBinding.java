/*
 * Binds ChangeMoibleActivity's number field and confirm button from the given root view and routes
 * confirm clicks to the activity's onClick through a debouncing listener. unbind clears those
 * fields and detaches the listener, and must run at most once.
 */
package com.ixvador.lookingfor.ui.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvador.lookingfor.R;

public class ChangeMoibleActivity_ViewBinding implements Unbinder {
    private ChangeMoibleActivity target;

    private View btnConfirmView;

    @UiThread
    public ChangeMoibleActivity_ViewBinding(final ChangeMoibleActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent from the layout or the view has
        // another type, so a layout change surfaces at bind time.
        target.editMoible = Utils.findRequiredViewAsType(source, R.id.edit_moible, "field 'editMoible'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onClick'");
        target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", TextView.class);
        // The view is kept so that unbind can remove its click listener.
        btnConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ChangeMoibleActivity target = this.target;
        // A second unbind throws, since target has already been set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.editMoible = null;
        target.btnConfirm = null;

        btnConfirmView.setOnClickListener(null);
        btnConfirmView = null;
    }
}
