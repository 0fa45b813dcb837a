/*
 * Binds SOSDialog to its layout: it assigns the name TextView to tvName and routes clicks on close
 * and confirm to SOSDialog.onClick through debouncing listeners. unbind clears tvName and detaches
 * both listeners, and succeeds only once.
 */
package com.ixvador.lookingfor.custview.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvador.lookingfor.R;

public class SOSDialog_ViewBinding implements Unbinder {
  private SOSDialog target;

  private View closeView;

  private View confirmView;

  @UiThread
  public SOSDialog_ViewBinding(final SOSDialog target, View source) {
    this.target = target;

    View view;
    // Finds and type-checks in one call; it throws if tv_name is missing or not a TextView.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_close, "method 'onClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SOSDialog target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;

    // Removing listeners keeps clicks from reaching onClick after tvName has been cleared.
    closeView.setOnClickListener(null);
    closeView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
