/*
 * Binds LoginActivity's views from the inflated layout and sends clicks on the verify, login,
 * policy and privacy buttons to its onClick. Each button gets a debouncing listener, and unbind
 * undoes all of it exactly once.
 */
package com.ixvador.lookingfor.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvador.lookingfor.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; a null value means the binding has already been cleared.
   */
  private LoginActivity target;

  /**
   * Held only so unbind can detach the listeners; the login, policy and privacy views are not
   * stored in activity fields.
   */
  private View btnVerifyView;

  private View btnLoginView;

  private View btnPolicyView;

  private View btnPrivacyView;

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Butter Knife's required lookups throw, naming the field, when the id is missing from the
    // layout, so the layout and the activity fields must stay in step.
    target.editMoible = Utils.findRequiredViewAsType(source, R.id.edit_moible, "field 'editMoible'", EditText.class);
    target.editVerify = Utils.findRequiredViewAsType(source, R.id.edit_verify, "field 'editVerify'", EditText.class);
    // The verify button is both a field and a click target, so it is looked up once and then cast
    // to TextView.
    view = Utils.findRequiredView(source, R.id.btn_verify, "field 'btnVerify' and method 'onClick'");
    target.btnVerify = Utils.castView(view, R.id.btn_verify, "field 'btnVerify'", TextView.class);
    btnVerifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onClick'");
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_policy, "method 'onClick'");
    btnPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_privacy, "method 'onClick'");
    btnPrivacyView = view;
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
    LoginActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editMoible = null;
    target.editVerify = null;
    target.btnVerify = null;

    // Removing the listeners means the views no longer hold the anonymous listeners, which capture
    // the activity.
    btnVerifyView.setOnClickListener(null);
    btnVerifyView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    btnPolicyView.setOnClickListener(null);
    btnPolicyView = null;
    btnPrivacyView.setOnClickListener(null);
    btnPrivacyView = null;
  }
}
