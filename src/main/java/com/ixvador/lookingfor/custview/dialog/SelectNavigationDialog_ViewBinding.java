/*
 * Binds SelectNavigationDialog to its layout by routing clicks on cancel and the two choice views
 * to its onClick through debouncing listeners. With no bound fields, unbind only detaches the
 * three listeners and drops the references, and it may succeed only once.
 */
package com.ixvador.lookingfor.custview.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvador.lookingfor.R;

public class SelectNavigationDialog_ViewBinding implements Unbinder {
  private SelectNavigationDialog target;

  private View cancelView;

  private View baiduView;

  private View gaodeView;

  @UiThread
  public SelectNavigationDialog_ViewBinding(final SelectNavigationDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, naming onClick, so a layout missing this view
    // fails at bind time.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_baidu, "method 'onClick'");
    baiduView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gaode, "method 'onClick'");
    gaodeView = view;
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
    // A second unbind throws; the target is cleared before the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    baiduView.setOnClickListener(null);
    baiduView = null;
    gaodeView.setOnClickListener(null);
    gaodeView = null;
  }
}
