/*
 * Click listener attached to FriendFragment's message icon; its debouncing base class filters
 * repeat clicks before doClick hands the view to FriendFragment.onClick.
 */
package com.ixvador.lookingfor.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FriendMessageClickListener extends DebouncingOnClickListener {
  final FriendFragment_ViewBinding binding;

  final FriendFragment fragment;

  FriendMessageClickListener(FriendFragment_ViewBinding binding, FriendFragment finder) {
    super();
    this.binding = binding;
    this.fragment = finder;
  }

  @Override
  public void doClick(View view) {
    fragment.onClick(view);
  }
}
