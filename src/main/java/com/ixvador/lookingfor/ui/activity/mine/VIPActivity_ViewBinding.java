/*
 * Binds VIPActivity's view fields and click handlers to the inflated layout in the ButterKnife
 * manner. The constructor finds each required view by id and assigns it to the activity. The pay
 * button and policy row get debouncing listeners that call VIPActivity.onClick. unbind clears
 * those fields and listeners and drops the activity reference; calling it a second time throws
 * IllegalStateException.
 */
package com.ixvador.lookingfor.ui.activity.mine;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvador.lookingfor.R;
import com.ixvador.lookingfor.custview.GradientColorTextView;

public class VIPActivity_ViewBinding implements Unbinder {
    private VIPActivity target;

    private View btnPayView;
    private View policyView;

    @UiThread
    public VIPActivity_ViewBinding(VIPActivity target, View source) {
        this.target = target;

        target.imgOpen = Utils.findRequiredViewAsType(source, R.id.img_open, "field 'imgOpen'", ImageView.class);
        target.layoutRenewal = Utils.findRequiredViewAsType(source, R.id.layout_renewal, "field 'layoutRenewal'", RelativeLayout.class);
        target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'imgAvatar'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", GradientColorTextView.class);
        target.tvMaturity = Utils.findRequiredViewAsType(source, R.id.tv_maturity, "field 'tvMaturity'", TextView.class);

        target.rvVip = Utils.findRequiredViewAsType(source, R.id.rv_vip, "field 'rvVip'", RecyclerView.class);
        target.checkPolicy = Utils.findRequiredViewAsType(source, R.id.check_policy, "field 'checkPolicy'", CheckBox.class);

        // The pay button is both a field and a click target, so it is found once, cast for the
        // field, and kept so unbind can remove its listener.
        btnPayView = Utils.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onClick'");
        target.btnPay = Utils.castView(btnPayView, R.id.btn_pay, "field 'btnPay'", TextView.class);
        btnPayView.setOnClickListener(new VipPayClickListener(this, target));

        // The policy row has a click handler but no field; it is kept only for unbind.
        policyView = Utils.findRequiredView(source, R.id.layout_policy, "method 'onClick'");
        policyView.setOnClickListener(new VipPolicyClickListener(this, target));
    }

    /**
     * target is nulled first, so the null check catches a repeated unbind.
     */
    @Override
    @CallSuper
    public void unbind() {
        VIPActivity target = this.target;
        if (null == target)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgOpen = null;

        target.layoutRenewal = null;
        target.imgAvatar = null;
        target.tvName = null;
        target.tvMaturity = null;

        target.rvVip = null;
        target.checkPolicy = null;
        target.btnPay = null;

        // Removing the listeners stops the views from keeping references to the binding and the
        // activity.
        btnPayView.setOnClickListener(null);
        btnPayView = null;

        policyView.setOnClickListener(null);
        policyView = null;
    }
}
