/*
 * Forwards each click on a bound view to PayDialog.onClick; the DebouncingOnClickListener base
 * calls doClick only for clicks it does not drop as rapid repeats.
 */
package com.ixvador.lookingfor.custview.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PayDialogClickListener extends DebouncingOnClickListener {
  final PayDialog_ViewBinding binding;

  final PayDialog dialog;

  PayDialogClickListener(PayDialog_ViewBinding binding, PayDialog dialog) {
    this.binding = binding;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View v) {
    dialog.onClick(v);
  }
}
