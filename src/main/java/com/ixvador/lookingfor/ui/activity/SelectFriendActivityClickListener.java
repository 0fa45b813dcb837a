/*
 * Forwards each click allowed by DebouncingOnClickListener to SelectFriendActivity.onClick with
 * the same view, so the activity picks the action by view id.
 */
package com.ixvador.lookingfor.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SelectFriendActivityClickListener extends DebouncingOnClickListener {
  final SelectFriendActivity_ViewBinding binding;
  final SelectFriendActivity activity;

  SelectFriendActivityClickListener(SelectFriendActivity_ViewBinding binding, SelectFriendActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
