package com.ixvador.lookingfor.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards every debounced click to the activity's onClick; the binding is held but not used here.
 */
class RequestActivityClickListener extends DebouncingOnClickListener {
  final RequestActivity_ViewBinding binding;
  final RequestActivity activity;

  RequestActivityClickListener(RequestActivity_ViewBinding binding, RequestActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
