/*
 * Forwards the registration screen's click binding: after the debouncing base accepts a click, the
 * tapped view is passed to the activity's onClick.
 */
package com.ixvador.lookingfor.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RegisteredClickListener extends DebouncingOnClickListener {
  final RegisteredActivity_ViewBinding binding;

  final RegisteredActivity activity;

  RegisteredClickListener(RegisteredActivity_ViewBinding binding, RegisteredActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  /**
   * Runs only for clicks that the debounce check let through.
   */
  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
