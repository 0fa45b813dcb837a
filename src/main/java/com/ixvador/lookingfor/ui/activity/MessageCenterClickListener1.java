/*
 * Forwards one message-center click binding: the debouncing base drops repeat clicks and passes
 * each accepted click to the activity's onClick.
 */
package com.ixvador.lookingfor.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MessageCenterClickListener1 extends DebouncingOnClickListener {
  final MessageCenterActivity_ViewBinding binding;

  final MessageCenterActivity activity;

  MessageCenterClickListener1(MessageCenterActivity_ViewBinding binding,
      MessageCenterActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  /**
   * Reached only after the debounce check has accepted the click.
   */
  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
