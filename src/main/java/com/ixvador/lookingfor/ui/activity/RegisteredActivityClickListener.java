/*
 * Passes each click that gets past DebouncingOnClickListener's debounce to
 * RegisteredActivity.onClick, with the clicked view unchanged.
 */
package com.ixvador.lookingfor.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RegisteredActivityClickListener extends DebouncingOnClickListener {
  final RegisteredActivity_ViewBinding binding;
  final RegisteredActivity activity;

  RegisteredActivityClickListener(RegisteredActivity_ViewBinding binding, RegisteredActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
