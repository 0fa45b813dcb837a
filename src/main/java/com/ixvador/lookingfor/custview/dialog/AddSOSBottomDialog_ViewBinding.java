/*
 * Wires the three buttons of AddSOSBottomDialog. Each is looked up by id, kept in a field and
 * given a click listener built from this binding and the dialog. The dialog has no bound view
 * fields, so unbind only clears the target and each button's listener.
 */
package com.ixvador.lookingfor.custview.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvador.lookingfor.R;

public class AddSOSBottomDialog_ViewBinding implements Unbinder {
  private AddSOSBottomDialog target;

  private View selectContactView;

  private View closeView;

  private View bindOptionView;

  @UiThread
  public AddSOSBottomDialog_ViewBinding(final AddSOSBottomDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the inflated layout, so a missing button fails
    // at bind time.
    view = Utils.findRequiredView(source, R.id.txt_close, "method 'onClick'");
    closeView = view;
    view.setOnClickListener(new AddSOSBottomFirstClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.txt_select_from_contact, "method 'onClick'");
    selectContactView = view;
    view.setOnClickListener(new AddSOSBottomSecondClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.txt_bind_option_contact, "method 'onClick'");
    bindOptionView = view;
    view.setOnClickListener(new AddSOSBottomThirdClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second call throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    closeView.setOnClickListener(null);
    closeView = null;
    selectContactView.setOnClickListener(null);
    selectContactView = null;
    bindOptionView.setOnClickListener(null);
    bindOptionView = null;
  }
}
