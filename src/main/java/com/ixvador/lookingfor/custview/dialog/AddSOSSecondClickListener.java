/*
 * Forwards each click on a bound view to AddSOSDialog.onClick; the DebouncingOnClickListener base
 * calls doClick only for clicks it does not drop as rapid repeats.
 */
package com.ixvador.lookingfor.custview.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddSOSSecondClickListener extends DebouncingOnClickListener {
  final AddSOSDialog_ViewBinding binding;

  final AddSOSDialog dialog;

  AddSOSSecondClickListener(AddSOSDialog_ViewBinding binding, AddSOSDialog dialog) {
    this.binding = binding;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View v) {
    dialog.onClick(v);
  }
}
