/*
 * Forwards each click on a bound view to AddSOSBottomDialog.onClick; the DebouncingOnClickListener
 * base calls doClick only for clicks it does not drop as rapid repeats.
 */
package com.ixvador.lookingfor.custview.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddSOSBottomThirdClickListener extends DebouncingOnClickListener {
  final AddSOSBottomDialog_ViewBinding binding;

  final AddSOSBottomDialog dialog;

  AddSOSBottomThirdClickListener(AddSOSBottomDialog_ViewBinding binding, AddSOSBottomDialog dialog) {
    this.binding = binding;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View v) {
    dialog.onClick(v);
  }
}
