/*
 * Connects MineFragment to its layout. The constructor stores the avatar, name and vip views in
 * the fragment and attaches a debouncing listener to each of the five entries. Each entry view is
 * kept in a field so that unbind can detach it. Every listener class used here calls
 * MineFragment.onClick with the clicked view, and onClick dispatches by id, so the class chosen
 * for an entry does not change where its click goes.
 */
package com.ixvador.lookingfor.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvador.lookingfor.R;

public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  private View view2131230960;

  private View view2131230961;

  private View view2131230935;

  private View view2131230940;

  private View view2131230954;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'imgAvatar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.imgVip = Utils.findRequiredViewAsType(source, R.id.img_vip, "field 'imgVip'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_event, "method 'onClick'");
    view2131230960 = view;
    view.setOnClickListener(new MineEventClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.ll_vip, "method 'onClick'");
    view2131230961 = view;
    view.setOnClickListener(new MineVipClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.ll_contact, "method 'onClick'");
    view2131230935 = view;
    view.setOnClickListener(new MineContactClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.ll_feedback, "method 'onClick'");
    view2131230940 = view;
    // Feedback uses the contact listener class and setting uses the vip one; both pass the view
    // through, so onClick still sees ll_feedback and ll_setting.
    view.setOnClickListener(new MineContactClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.ll_setting, "method 'onClick'");
    view2131230954 = view;
    view.setOnClickListener(new MineVipClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // A second unbind throws, because the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgAvatar = null;
    target.tvName = null;
    target.imgVip = null;

    view2131230960.setOnClickListener(null);
    view2131230960 = null;
    view2131230961.setOnClickListener(null);
    view2131230961 = null;
    view2131230935.setOnClickListener(null);
    view2131230935 = null;
    view2131230940.setOnClickListener(null);
    view2131230940 = null;
    view2131230954.setOnClickListener(null);
    view2131230954 = null;
  }
}
