/*
 * Binds rv_line from the inflated layout into TrackLineActivity.rvLine, and unbind clears it
 * again. A second unbind throws IllegalStateException.
 */
package com.ixvador.lookingfor.ui.activity.friend;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvador.lookingfor.R;

public class TrackLineActivity_ViewBinding implements Unbinder {
  private TrackLineActivity target;

  @UiThread
  public TrackLineActivity_ViewBinding(TrackLineActivity target, View source) {
    this.target = target;

    target.rvLine = Utils.findRequiredViewAsType(source, R.id.rv_line, "field 'rvLine'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrackLineActivity target = this.target;
    // The null check on target is what makes a repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvLine = null;
  }
}
