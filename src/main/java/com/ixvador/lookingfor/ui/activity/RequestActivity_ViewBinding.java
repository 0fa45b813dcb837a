/*
 * Wires the request screen's layout to RequestActivity. The constructor looks up the avatar, name
 * and phone views plus the ignore and accept buttons, and sets the fields and click listeners on
 * the target. unbind() undoes all of it.
 */
package com.ixvador.lookingfor.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvador.lookingfor.R;

public class RequestActivity_ViewBinding implements Unbinder {
  private RequestActivity target;

  /**
   * Both buttons are kept so unbind can detach their listeners.
   */
  private View ignoreButton;

  private View acceptButton;

  @UiThread
  public RequestActivity_ViewBinding(final RequestActivity target, View source) {
    this.target = target;

    View view;
    // Butter Knife's required lookups throw if a view id is missing from the layout or has the
    // wrong type.
    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar_rk, "field 'imgAvatar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name_rk, "field 'tvName'", TextView.class);
    target.tvMoible = Utils.findRequiredViewAsType(source, R.id.tv_mobile_rk, "field 'tvMoible'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_ignore_rk, "method 'onClick'");
    ignoreButton = view;
    view.setOnClickListener(new RequestIgnoreClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_accept_rk, "method 'onClick'");
    acceptButton = view;
    view.setOnClickListener(new RequestAcceptClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    RequestActivity target = this.target;
    // Calling unbind a second time throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgAvatar = null;
    target.tvName = null;
    target.tvMoible = null;

    // Removing the listeners drops their references to the activity.
    ignoreButton.setOnClickListener(null);
    ignoreButton = null;
    acceptButton.setOnClickListener(null);
    acceptButton = null;
  }
}
