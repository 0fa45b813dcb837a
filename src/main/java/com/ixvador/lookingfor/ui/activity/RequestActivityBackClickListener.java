package com.ixvador.lookingfor.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards debounced back clicks to the same onClick as the other buttons, so onClick must tell
 * them apart by view id.
 */
class RequestActivityBackClickListener extends DebouncingOnClickListener {
  final RequestActivity_ViewBinding binding;
  final RequestActivity activity;

  RequestActivityBackClickListener(RequestActivity_ViewBinding binding, RequestActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
