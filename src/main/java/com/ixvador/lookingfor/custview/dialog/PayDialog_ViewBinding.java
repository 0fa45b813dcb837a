/*
 * Binds PayDialog to its layout. It looks up the payment-type RecyclerView and the Confirm button,
 * and gives the button a click listener built from this binding and the dialog. unbind clears both
 * and throws if called twice.
 */
package com.ixvador.lookingfor.custview.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvador.lookingfor.R;

public class PayDialog_ViewBinding implements Unbinder {
  private PayDialog target;

  private View confirmView;

  @UiThread
  public PayDialog_ViewBinding(final PayDialog target, View source) {
    this.target = target;

    View view;
    // Fails at bind time if rv_pay_type is missing or is not a RecyclerView.
    target.rvPayType = Utils.findRequiredViewAsType(source, R.id.rv_pay_type, "field 'rvPayType'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.txt_confirm, "method 'onClick'");
    confirmView = view;
    view.setOnClickListener(new PayDialogClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    PayDialog target = this.target;
    // A second call throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPayType = null;

    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
