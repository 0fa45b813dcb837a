/*
 * Binds and releases the single RecyclerView of AddMsgFragment: the constructor finds rv_message
 * in the given root view and stores it in the fragment's field, and unbind clears that field.
 */
package com.ixvador.lookingfor.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvador.lookingfor.R;

public class AddMsgFragment_ViewBinding implements Unbinder {
  private AddMsgFragment target;

  @UiThread
  public AddMsgFragment_ViewBinding(AddMsgFragment target, View source) {
    this.target = target;

    target.rvMessage = Utils.findRequiredViewAsType(source, R.id.rv_message, "field 'rvMessage'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddMsgFragment target = this.target;
    // A second unbind throws, because the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMessage = null;
  }
}
