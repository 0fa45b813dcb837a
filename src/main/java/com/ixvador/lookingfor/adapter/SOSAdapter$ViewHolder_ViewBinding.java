/*
 * Wires the SOS contact row holder to its views: the constructor looks up the layout and contact
 * views in the row and stores them on the holder, and unbind clears them again.
 */
package com.ixvador.lookingfor.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvador.lookingfor.R;

public class SOSAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SOSAdapter.ViewHolder target;

  @UiThread
  public SOSAdapter$ViewHolder_ViewBinding(SOSAdapter.ViewHolder target, View source) {
    this.target = target;

    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
    target.contact = Utils.findRequiredViewAsType(source, R.id.contact, "field 'contact'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SOSAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout = null;
    target.contact = null;
  }
}
