/*
 * Forwards each click on a bound view to AddContactDialog.onClick; the DebouncingOnClickListener
 * base calls doClick only for clicks it does not drop as rapid repeats.
 */
package com.ixvador.lookingfor.custview.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddContactFirstClickListener extends DebouncingOnClickListener {
  final AddContactDialog_ViewBinding binding;

  final AddContactDialog dialog;

  AddContactFirstClickListener(AddContactDialog_ViewBinding binding, AddContactDialog dialog) {
    this.binding = binding;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View v) {
    dialog.onClick(v);
  }
}
