/*
 * Hands each click that passes DebouncingOnClickListener's debounce to RequestActivity.onClick,
 * passing the clicked view unchanged.
 */
package com.ixvador.lookingfor.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RequestAcceptClickListener extends DebouncingOnClickListener {
  final RequestActivity_ViewBinding binding;
  final RequestActivity activity;

  RequestAcceptClickListener(RequestActivity_ViewBinding binding, RequestActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
