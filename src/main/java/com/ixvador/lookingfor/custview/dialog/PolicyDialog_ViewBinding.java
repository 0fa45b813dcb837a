/*
 * Binds PolicyDialog to its layout: it finds the two link TextViews and the cancel and confirm
 * views, assigns the TextViews to the dialog's fields and routes all four clicks to
 * PolicyDialog.onClick through debouncing listeners. The four views are kept so that unbind can
 * remove their listeners and clear the fields, and unbind may succeed only once.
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

public class PolicyDialog_ViewBinding implements Unbinder {
  private PolicyDialog target;

  private View registrationView;

  private View privacyView;

  private View cancelView;

  private View confirmView;

  @UiThread
  public PolicyDialog_ViewBinding(final PolicyDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the message names the field and method, so
    // a layout missing this view fails at bind time.
    view = Utils.findRequiredView(source, R.id.tv_registration, "field 'tvRegistration' and method 'onClick'");
    // castView throws if the found view is not a TextView, rather than failing later on use.
    target.tvRegistration = Utils.castView(view, R.id.tv_registration, "field 'tvRegistration'", TextView.class);
    registrationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy, "field 'tvPrivacy' and method 'onClick'");
    target.tvPrivacy = Utils.castView(view, R.id.tv_privacy, "field 'tvPrivacy'", TextView.class);
    privacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    cancelView = view;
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
    PolicyDialog target = this.target;
    // A second unbind throws, so double cleanup is reported instead of silently ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRegistration = null;
    target.tvPrivacy = null;

    // Detaching listeners stops later clicks from reaching a dialog whose fields are now null.
    registrationView.setOnClickListener(null);
    registrationView = null;
    privacyView.setOnClickListener(null);
    privacyView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
