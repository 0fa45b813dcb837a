/*
 * The constructor looks up each required view in source by id and stores it in the activity's
 * package-visible field. Each of the four buttons gets its own listener class, built with this
 * binding and the target. The button views are kept in fields so that unbind can remove their
 * listeners. unbind clears every reference it set and may be called only once.
 */
package com.ixvador.lookingfor.ui.activity.friend;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.ixvador.lookingfor.R;

/**
 * Binds the details screen's map and text views into the activity's fields and wires the close,
 * navigation, setting and track buttons to the activity's onClick.
 */
public class DetailsActivity_ViewBinding implements Unbinder {
  private DetailsActivity target;

  private View closeView;

  private View navigationView;

  private View settingView;

  private View trackView;

  @UiThread
  public DetailsActivity_ViewBinding(final DetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has a different type; the
    // quoted text names the field in that error.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", MapView.class);
    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'imgAvatar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onClick'");
    closeView = view;
    // Each button's view is saved right after the lookup, because view is reused for the next
    // button.
    view.setOnClickListener(new DetailsClickListener1(this, target));
    view = Utils.findRequiredView(source, R.id.btn_navigation, "method 'onClick'");
    navigationView = view;
    view.setOnClickListener(new DetailsClickListener2(this, target));
    view = Utils.findRequiredView(source, R.id.btn_setting, "method 'onClick'");
    settingView = view;
    view.setOnClickListener(new DetailsClickListener3(this, target));
    view = Utils.findRequiredView(source, R.id.btn_track, "method 'onClick'");
    trackView = view;
    view.setOnClickListener(new DetailsClickListener4(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailsActivity target = this.target;
    // A second call throws, because target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;
    target.imgAvatar = null;
    target.tvName = null;
    target.tvPosition = null;
    target.tvTime = null;
    target.tvAddress = null;

    // Removing the listeners stops the views from holding the listener objects built in the
    // constructor.
    closeView.setOnClickListener(null);
    closeView = null;
    navigationView.setOnClickListener(null);
    navigationView = null;
    settingView.setOnClickListener(null);
    settingView = null;
    trackView.setOnClickListener(null);
    trackView = null;
  }
}
