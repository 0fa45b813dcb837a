/*
 * Wires MessageCenterActivity's view fields to views found in the given root and routes clicks on
 * both tab headers to the activity's onClick. The constructor looks up each view by id and fails
 * if a required view is missing or of the wrong type, and it keeps the two clickable headers so
 * unbind can detach their listeners. unbind clears the activity's view fields and listeners and
 * may run only once.
 */
package com.ixvador.lookingfor.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvador.lookingfor.R;
import com.ixvador.lookingfor.custview.CustViewPager;

public class MessageCenterActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind then finds null and throws.
   */
  private MessageCenterActivity target;

  /**
   * Held only so unbind can remove this view's click listener.
   */
  private View viewLayoutSystem;

  private View viewLayoutApplication;

  @UiThread
  public MessageCenterActivity_ViewBinding(final MessageCenterActivity target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", CustViewPager.class);
    // The header is both the layoutSystem field and a click source, so it is found once and then
    // cast for the field.
    view = Utils.findRequiredView(source, R.id.layout_system, "field 'layoutSystem' and method 'onClick'");
    target.layoutSystem = Utils.castView(view, R.id.layout_system, "field 'layoutSystem'", RelativeLayout.class);
    viewLayoutSystem = view;
    // Forwards to the activity's onClick, which tells the two headers apart by view id; the
    // debouncing listener ignores a click that follows right after one it already passed on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.systemMaker = Utils.findRequiredView(source, R.id.system_maker, "field 'systemMaker'");
    target.indicatorSystem = Utils.findRequiredView(source, R.id.indicator_system, "field 'indicatorSystem'");
    view = Utils.findRequiredView(source, R.id.layout_application, "field 'layoutApplication' and method 'onClick'");
    target.layoutApplication = Utils.castView(view, R.id.layout_application, "field 'layoutApplication'", RelativeLayout.class);
    viewLayoutApplication = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.applicationMaker = Utils.findRequiredView(source, R.id.application_maker, "field 'applicationMaker'");
    target.indicatorApplication = Utils.findRequiredView(source, R.id.indicator_application, "field 'indicatorApplication'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.layoutSystem = null;
    target.systemMaker = null;
    target.indicatorSystem = null;
    target.layoutApplication = null;
    target.applicationMaker = null;
    target.indicatorApplication = null;

    // Removing the listeners stops the header views from holding the activity after unbinding.
    viewLayoutSystem.setOnClickListener(null);
    viewLayoutSystem = null;
    viewLayoutApplication.setOnClickListener(null);
    viewLayoutApplication = null;
  }
}
