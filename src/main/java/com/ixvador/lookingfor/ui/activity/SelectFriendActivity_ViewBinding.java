/*
 * Wires the friend-picker layout to SelectFriendActivity. It finds the RecyclerView and the select
 * button, and attaches a click listener that forwards to the activity. unbind() reverses this.
 */
package com.ixvador.lookingfor.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvador.lookingfor.R;

public class SelectFriendActivity_ViewBinding implements Unbinder {
  private SelectFriendActivity target;

  /**
   * Kept so unbind can detach its listener.
   */
  private View selectButton;

  @UiThread
  public SelectFriendActivity_ViewBinding(final SelectFriendActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id or the view is not a RecyclerView.
    target.rvFriend = Utils.findRequiredViewAsType(source, R.id.rv_frined_sf, "field 'rvFriend'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.bt_select_sf, "method 'onClick'");
    selectButton = view;
    view.setOnClickListener(new SelectFriendActivityClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectFriendActivity target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvFriend = null;

    // Detaching the listener drops its reference to the activity.
    selectButton.setOnClickListener(null);
    selectButton = null;
  }
}
