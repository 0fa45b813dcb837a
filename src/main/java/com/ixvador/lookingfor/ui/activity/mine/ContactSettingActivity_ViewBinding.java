/*
 * Connects ContactSettingActivity's name and mobile edit fields and sends clicks on the delete
 * button to a ContactSettingClickListener. The delete view is kept only for unbind. unbind clears
 * both fields and the listener, and throws IllegalStateException if the binding was already
 * cleared.
 */
package com.ixvador.lookingfor.ui.activity.mine;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvador.lookingfor.R;

public class ContactSettingActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind. A null value marks the binding as already released.
     */
    private ContactSettingActivity target;

    private View deleteButton;

    @UiThread
    public ContactSettingActivity_ViewBinding(final ContactSettingActivity target, View source) {
        this.target = target;

        View view;
        target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
        target.editMoible = Utils.findRequiredViewAsType(source, R.id.edit_moible, "field 'editMoible'", EditText.class);
        // The delete button has no field on the activity, so this stored reference is the only
        // handle to it.
        view = Utils.findRequiredView(source, R.id.btn_delete, "method 'onClick'");
        deleteButton = view;
        view.setOnClickListener(new ContactSettingClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        ContactSettingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.editName = null;
        target.editMoible = null;

        deleteButton.setOnClickListener(null);
        deleteButton = null;
    }
}
