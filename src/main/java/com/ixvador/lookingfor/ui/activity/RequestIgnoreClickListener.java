package com.ixvador.lookingfor.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards debounced ignore clicks to the same onClick as the other buttons, so onClick must tell
 * them apart by view id.
 */
class RequestIgnoreClickListener extends DebouncingOnClickListener {
  final RequestActivity_ViewBinding binding;
  final RequestActivity activity;

  RequestIgnoreClickListener(RequestActivity_ViewBinding binding, RequestActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  /**
   * Called only for clicks the debouncing base class passes on.
   */
  @Override
  public void doClick(View view) {
    // Shares onClick with the accept button.
    activity.onClick(view);
  }
}
