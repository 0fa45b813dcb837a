/*
 * Passes clicks from ShareDialog's bound view to ShareDialog.onClick. It extends
 * DebouncingOnClickListener, whose onClick calls doClick only for the clicks it lets through, so
 * taps in quick succession can be dropped.
 */
package com.ixvador.lookingfor.custview.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShareDialogClickListener extends DebouncingOnClickListener {
  final ShareDialog_ViewBinding binding;
  final ShareDialog dialog;

  ShareDialogClickListener(ShareDialog_ViewBinding binding, ShareDialog dialog) {
    this.binding = binding;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View view) {
    dialog.onClick(view);
  }
}
