/*
 * Looks up the friend-settings views in the inflated layout by id, assigns them to the activity's
 * fields, and attaches click listeners to the confirm, close and expand-setting views. The
 * constructor has to run before the activity reads any of these fields. unbind reverses the work
 * by clearing the fields and detaching the three listeners. unbind works once per binding: it
 * nulls target first, so a second call throws IllegalStateException.
 */
package com.ixvador.lookingfor.ui.activity.friend;

import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvador.lookingfor.R;
import com.ixvador.lookingfor.custview.UMExpandLayout;

public class FriendSettingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private FriendSettingActivity target;

  /**
   * The confirm, close and expand-setting views are kept only so unbind can detach their listeners
   * later.
   */
  private View btnConfirmView;

  private View closeView;

  private View expandSettingView;

  @UiThread
  public FriendSettingActivity_ViewBinding(final FriendSettingActivity target, View source) {
    this.target = target;

    View view;
    target.imgFriendAvater = Utils.findRequiredViewAsType(source, R.id.img_friend_avater, "field 'imgFriendAvater'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.layout_expand = Utils.findRequiredViewAsType(source, R.id.layout_expand, "field 'layout_expand'", UMExpandLayout.class);
    target.imgVip = Utils.findRequiredViewAsType(source, R.id.img_vip, "field 'imgVip'", ImageView.class);
    target.tvClose = Utils.findRequiredViewAsType(source, R.id.tv_close, "field 'tvClose'", TextView.class);
    target.switchShared = Utils.findRequiredViewAsType(source, R.id.switch_shared, "field 'switchShared'", Switch.class);
    target.rvFreeze = Utils.findRequiredViewAsType(source, R.id.rv_freeze, "field 'rvFreeze'", RecyclerView.class);
    // Only the id and the description string are needed here; the string names both the field and
    // the method, so a failed lookup reports which binding needed the view.
    view = Utils.findRequiredView(source, R.id.btm_confirm, "field 'btnConfirm' and method 'onClick'");
    target.btnConfirm = Utils.castView(view, R.id.btm_confirm, "field 'btnConfirm'", TextView.class);
    btnConfirmView = view;
    // Each listener gets both this binding and the activity, so it keeps the activity reachable
    // until unbind detaches it.
    view.setOnClickListener(new FriendSettingConfirmClickListener(this, target));
    target.switchSos = Utils.findRequiredViewAsType(source, R.id.switch_sos, "field 'switchSos'", Switch.class);
    // The close and expand-setting views are not stored in activity fields; only their click
    // handlers are bound.
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onClick'");
    closeView = view;
    view.setOnClickListener(new FriendSettingCloseClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.layout_expand_setting, "method 'onClick'");
    expandSettingView = view;
    view.setOnClickListener(new FriendSettingExpandClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    FriendSettingActivity target = this.target;
    // Reading target into a local and checking for null makes a second unbind fail fast instead of
    // nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgFriendAvater = null;
    target.tvName = null;
    target.layout_expand = null;
    target.imgVip = null;
    target.tvClose = null;
    target.switchShared = null;
    target.rvFreeze = null;
    target.btnConfirm = null;
    target.switchSos = null;

    // Detaching the listeners drops the views' references to listeners that hold the activity.
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    expandSettingView.setOnClickListener(null);
    expandSettingView = null;
  }
}
