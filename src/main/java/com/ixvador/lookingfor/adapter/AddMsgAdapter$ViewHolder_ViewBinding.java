/*
 * Looks up the five text views of a friend-request row inside a given view and stores them on the
 * holder's fields. The constructor fills the fields and remembers the holder. unbind sets every
 * field and the remembered holder back to null, so the pair can be used once only.
 */
package com.ixvador.lookingfor.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvador.lookingfor.R;

public class AddMsgAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AddMsgAdapter.ViewHolder target;

  @UiThread
  public AddMsgAdapter$ViewHolder_ViewBinding(AddMsgAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if source has no view with this id, so the row layout must contain all
    // five ids.
    target.tvApplyTime = Utils.findRequiredViewAsType(source, R.id.tvApplyTime, "field 'tvApplyTime'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.btnRefuse = Utils.findRequiredViewAsType(source, R.id.btnRefuse, "field 'btnRefuse'", TextView.class);
    target.btnAgree = Utils.findRequiredViewAsType(source, R.id.btnAgree, "field 'btnAgree'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddMsgAdapter.ViewHolder target = this.target;
    // The stored holder is cleared before the fields, so a second unbind finds null and throws
    // instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvApplyTime = null;
    target.tvPhone = null;
    target.btnRefuse = null;
    target.btnAgree = null;
    target.tvStatus = null;
  }
}
