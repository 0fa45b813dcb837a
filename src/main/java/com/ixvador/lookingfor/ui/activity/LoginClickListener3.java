/*
 * Third login-screen click binding; accepted clicks are passed to the activity's shared onClick,
 * which branches on the view id.
 */
package com.ixvador.lookingfor.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginClickListener3 extends DebouncingOnClickListener {
  final LoginActivity_ViewBinding binding;

  final LoginActivity activity;

  LoginClickListener3(LoginActivity_ViewBinding binding, LoginActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  /**
   * Runs only after the debouncing base has let the click through.
   */
  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
