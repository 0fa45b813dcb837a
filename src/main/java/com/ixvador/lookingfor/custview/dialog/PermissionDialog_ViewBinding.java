/*
 * Binds PermissionDialog's single text view, which is both the tvText field and the tap target,
 * and gives it a click listener built from this binding and the dialog. unbind clears the field,
 * removes the listener and throws if run a second time.
 */
package com.ixvador.lookingfor.custview.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvador.lookingfor.R;

public class PermissionDialog_ViewBinding implements Unbinder {
  private PermissionDialog target;

  private View textView;

  @UiThread
  public PermissionDialog_ViewBinding(final PermissionDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_permission_text, "field 'tvText' and method 'onClick'");
    // castView checks that the found view is a TextView before assigning it.
    target.tvText = Utils.castView(view, R.id.tv_permission_text, "field 'tvText'", TextView.class);
    textView = view;
    view.setOnClickListener(new PermissionDialogClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    PermissionDialog target = this.target;
    // A second call throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvText = null;

    textView.setOnClickListener(null);
    textView = null;
  }
}
