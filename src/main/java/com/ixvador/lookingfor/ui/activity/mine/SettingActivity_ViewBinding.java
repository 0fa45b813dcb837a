/*
 * Connects SettingActivity's avatar image and its name and mobile labels. Each of the four
 * clickable rows (avatar, name, mobile and logout) gets its own listener object, built with this
 * binding and the activity. The row views are kept only so that unbind can detach them. unbind
 * clears the three fields and the four listeners, and throws IllegalStateException if the binding
 * was already cleared.
 */
package com.ixvador.lookingfor.ui.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvador.lookingfor.R;

public class SettingActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind. A null value marks the binding as already released.
     */
    private SettingActivity target;

    /**
     * The four row views are held only to detach their listeners later, and none of them is stored
     * on the activity.
     */
    private View avatarView;
    private View nameView;
    private View mobileView;
    private View logoutView;

    @UiThread
    public SettingActivity_ViewBinding(final SettingActivity target, View source) {
        this.target = target;

        View view;
        target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'imgAvatar'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvMoible = Utils.findRequiredViewAsType(source, R.id.tv_moible, "field 'tvMoible'", TextView.class);
        // Each row is required. A layout missing any of these ids fails here with the quoted
        // message.
        view = Utils.findRequiredView(source, R.id.ll_avatar, "method 'onClick'");
        avatarView = view;
        view.setOnClickListener(new SettingFirstClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.ll_name, "method 'onClick'");
        nameView = view;
        view.setOnClickListener(new SettingSecondClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.ll_moible, "method 'onClick'");
        mobileView = view;
        view.setOnClickListener(new SettingThirdClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.btn_logout, "method 'onClick'");
        logoutView = view;
        view.setOnClickListener(new SettingFourthClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        SettingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgAvatar = null;
        target.tvName = null;
        target.tvMoible = null;

        // Listeners are removed before the references are dropped, so the rows no longer hold
        // listeners that point back to this binding and the activity.
        avatarView.setOnClickListener(null);
        avatarView = null;
        nameView.setOnClickListener(null);
        nameView = null;
        mobileView.setOnClickListener(null);
        mobileView = null;
        logoutView.setOnClickListener(null);
        logoutView = null;
    }
}
