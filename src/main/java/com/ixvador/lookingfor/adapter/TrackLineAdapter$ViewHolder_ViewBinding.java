/*
 * Attaches the track row holder to its name and time text views found in the row, and unbind
 * releases them; the adapter uses this holder for both its line and footer layouts, so each must
 * contain tv_name and tv_time as TextViews.
 */
package com.ixvador.lookingfor.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvador.lookingfor.R;

public class TrackLineAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TrackLineAdapter.ViewHolder target;

  @UiThread
  public TrackLineAdapter$ViewHolder_ViewBinding(TrackLineAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrackLineAdapter.ViewHolder target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvTime = null;
  }
}
