/*
 * Forwards each click on a bound view to PermissionDialog.onClick; the DebouncingOnClickListener
 * base calls doClick only for clicks it does not drop as rapid repeats.
 */
package com.ixvador.lookingfor.custview.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PermissionDialogClickListener extends DebouncingOnClickListener {
  final PermissionDialog_ViewBinding binding;

  final PermissionDialog dialog;

  PermissionDialogClickListener(PermissionDialog_ViewBinding binding, PermissionDialog dialog) {
    this.binding = binding;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View v) {
    dialog.onClick(v);
  }
}
