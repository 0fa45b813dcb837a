/*
 * Click listener that MineFragment_ViewBinding puts on the contact and feedback entries; after
 * debouncing, doClick passes the view to MineFragment.onClick.
 */
package com.ixvador.lookingfor.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MineContactClickListener extends DebouncingOnClickListener {
  final MineFragment_ViewBinding binding;

  final MineFragment fragment;

  MineContactClickListener(MineFragment_ViewBinding binding, MineFragment finder) {
    super();
    this.binding = binding;
    this.fragment = finder;
  }

  @Override
  public void doClick(View view) {
    fragment.onClick(view);
  }
}
