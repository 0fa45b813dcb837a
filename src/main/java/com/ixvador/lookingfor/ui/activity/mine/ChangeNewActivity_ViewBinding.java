/*
 * Binds ChangeNewActivity's two text fields and two buttons from the root view and routes both
 * button clicks to the activity's single onClick, which switches on the view id. unbind clears
 * every field, detaches both listeners and may run only once.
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

public class ChangeNewActivity_ViewBinding implements Unbinder {
    private ChangeNewActivity target;

    private View btnVerifyView;
    private View btnConfirmView;

    @UiThread
    public ChangeNewActivity_ViewBinding(final ChangeNewActivity target, View source) {
        this.target = target;

        View view;
        target.editMoible = Utils.findRequiredViewAsType(source, R.id.edit_moible, "field 'editMoible'", EditText.class);
        target.editVerify = Utils.findRequiredViewAsType(source, R.id.edit_verify, "field 'editVerify'", EditText.class);
        // The verify button is looked up once and used both as the field and as the click source.
        view = Utils.findRequiredView(source, R.id.btn_verify, "field 'btnVerify' and method 'onClick'");
        target.btnVerify = Utils.castView(view, R.id.btn_verify, "field 'btnVerify'", TextView.class);
        btnVerifyView = view;
        // Each listener passes the clicked view, so onClick can tell verify from confirm by its
        // id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onClick'");
        target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", TextView.class);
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
        ChangeNewActivity target = this.target;
        // A repeated unbind throws, since target is null after the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.editMoible = null;
        target.editVerify = null;
        target.btnVerify = null;
        target.btnConfirm = null;

        // Detaching the listeners drops their hold on the activity through target.
        btnVerifyView.setOnClickListener(null);
        btnVerifyView = null;
        btnConfirmView.setOnClickListener(null);
        btnConfirmView = null;
    }
}
