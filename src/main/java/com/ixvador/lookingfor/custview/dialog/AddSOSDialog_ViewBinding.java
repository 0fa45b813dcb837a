/*
 * Binds AddSOSDialog to its layout. It finds the RecyclerView and the SOS button, which is both a
 * field and a click target, then the Cancel and OK buttons. Each button is kept in a field and
 * given a click listener built from this binding and the dialog. unbind clears the dialog's two
 * view fields and every listener, and may run only once.
 */
package com.ixvador.lookingfor.custview.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvador.lookingfor.R;

public class AddSOSDialog_ViewBinding implements Unbinder {
  private AddSOSDialog target;

  private View sosView;

  private View cancelView;

  private View okView;

  @UiThread
  public AddSOSDialog_ViewBinding(final AddSOSDialog target, View source) {
    this.target = target;

    View view;
    target.rvSOS = Utils.findRequiredViewAsType(source, R.id.rv_sos, "field 'rvSOS'", RecyclerView.class);
    // One lookup serves both the btnSos field and its click handler, and castView then checks that
    // the view is a TextView.
    view = Utils.findRequiredView(source, R.id.btn_sos, "field 'btnSos' and method 'onClick'");
    target.btnSos = Utils.castView(view, R.id.btn_sos, "field 'btnSos'", TextView.class);
    sosView = view;
    view.setOnClickListener(new AddSOSFirstClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.txt_cancel, "method 'onClick'");
    cancelView = view;
    view.setOnClickListener(new AddSOSSecondClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.txt_ok, "method 'onClick'");
    okView = view;
    view.setOnClickListener(new AddSOSThirdClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    AddSOSDialog target = this.target;
    // A second call throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvSOS = null;
    target.btnSos = null;

    sosView.setOnClickListener(null);
    sosView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    okView.setOnClickListener(null);
    okView = null;
  }
}
