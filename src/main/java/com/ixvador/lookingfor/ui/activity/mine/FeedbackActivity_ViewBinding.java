/*
 * Connects FeedbackActivity's content field and counter text view, and sends clicks on the confirm
 * button to a FeedbackClickListener. unbind nulls both fields and removes the listener from the
 * kept button view. A second call to unbind throws IllegalStateException.
 */
package com.ixvador.lookingfor.ui.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvador.lookingfor.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind. A null value marks the binding as already released.
     */
    private FeedbackActivity target;

    private View confirmButton;

    @UiThread
    public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
        this.target = target;

        View view;
        target.editContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'editContent'", EditText.class);
        target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
        // The confirm button is looked up only for its click handler and gets no field on the
        // activity.
        view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onClick'");
        confirmButton = view;
        view.setOnClickListener(new FeedbackClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        FeedbackActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.editContent = null;
        target.tvAmount = null;

        confirmButton.setOnClickListener(null);
        confirmButton = null;
    }
}
