/*
 * Connects ContactActivity's list and add-button fields to views found under the given source view
 * and sends the button's clicks to a ContactClickListener. The button view is kept so that unbind
 * can detach its listener. unbind nulls both activity fields and the listener, and a second call
 * throws IllegalStateException.
 */
package com.ixvador.lookingfor.ui.activity.mine;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvador.lookingfor.R;

public class ContactActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind. A null value marks the binding as already released.
     */
    private ContactActivity target;

    private View addButton;

    @UiThread
    public ContactActivity_ViewBinding(final ContactActivity target, View source) {
        this.target = target;

        View view;
        target.rvContact = Utils.findRequiredViewAsType(source, R.id.rv_contact, "field 'rvContact'", RecyclerView.class);
        // The add button is both stored in btnAdd and given the click handler, which is why the
        // required-view message names both uses.
        view = Utils.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'onClick'");
        target.btnAdd = Utils.castView(view, R.id.btn_add, "field 'btnAdd'", TextView.class);
        // Kept only so that unbind can remove the click listener.
        addButton = view;
        view.setOnClickListener(new ContactClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        ContactActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvContact = null;
        target.btnAdd = null;

        addButton.setOnClickListener(null);
        addButton = null;
    }
}
