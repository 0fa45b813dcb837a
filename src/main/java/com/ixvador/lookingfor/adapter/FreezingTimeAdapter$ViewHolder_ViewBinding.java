/*
 * Looks up the three views of a freeze-duration row: the clickable layout, the duration image and
 * the check image. It stores them on the holder. unbind sets them and the stored holder back to
 * null, so the pair can be used once only.
 */
package com.ixvador.lookingfor.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvador.lookingfor.R;

public class FreezingTimeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FreezingTimeAdapter.ViewHolder target;

  @UiThread
  public FreezingTimeAdapter$ViewHolder_ViewBinding(FreezingTimeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if source lacks this id, so the row layout must contain all three ids.
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", RelativeLayout.class);
    target.imgFreezingTime = Utils.findRequiredViewAsType(source, R.id.imgFreezingTime, "field 'imgFreezingTime'", ImageView.class);
    target.imgSelect = Utils.findRequiredViewAsType(source, R.id.imgSelect, "field 'imgSelect'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FreezingTimeAdapter.ViewHolder target = this.target;
    // A second unbind finds the stored holder null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout = null;
    target.imgFreezingTime = null;
    target.imgSelect = null;
  }
}
