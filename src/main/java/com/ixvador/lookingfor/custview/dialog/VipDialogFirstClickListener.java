/*
 * Passes clicks from a VipDialog view to VipDialog.onClick. It extends DebouncingOnClickListener,
 * whose onClick calls doClick only for the clicks it lets through, so taps in quick succession can
 * be dropped.
 */
package com.ixvador.lookingfor.custview.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VipDialogFirstClickListener extends DebouncingOnClickListener {
  final VipDialog_ViewBinding binding;
  final VipDialog dialog;

  VipDialogFirstClickListener(VipDialog_ViewBinding binding, VipDialog dialog) {
    this.binding = binding;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View view) {
    dialog.onClick(view);
  }
}
