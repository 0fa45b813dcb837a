/*
 * Looks up the track screen's views in the inflated layout by id, assigns them to TrackActivity's
 * fields, and attaches one click listener each to the VIP panel, playback button, start-time,
 * end-time and query views. The constructor must run before TrackActivity.initViews reads these
 * fields. unbind clears the fields and detaches all five listeners. It works once per binding, and
 * a second call throws IllegalStateException.
 */
package com.ixvador.lookingfor.ui.activity.friend;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvador.lookingfor.R;

public class TrackActivity_ViewBinding implements Unbinder {
  private TrackActivity target;

  /**
   * The five click-bound views are kept only so unbind can detach their listeners.
   */
  private View layoutVipView;

  private View startTimeView;

  private View endTimeView;

  private View queryView;

  private View btnPlaybackView;

  @UiThread
  public TrackActivity_ViewBinding(final TrackActivity target, View source) {
    this.target = target;

    View view;
    target.layoutMap = Utils.findRequiredViewAsType(source, R.id.layout_map, "field 'layoutMap'", RelativeLayout.class);
    // layout_vip is both a field and a click target, so it is looked up once and then cast, with
    // the description naming both uses for a failed lookup.
    view = Utils.findRequiredView(source, R.id.layout_vip, "field 'layoutVip' and method 'onClick'");
    target.layoutVip = Utils.castView(view, R.id.layout_vip, "field 'layoutVip'", LinearLayout.class);
    layoutVipView = view;
    view.setOnClickListener(new TrackClickListener1(this, target));
    target.layoutPosition = Utils.findRequiredViewAsType(source, R.id.layout_position, "field 'layoutPosition'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.layoutTime = Utils.findRequiredViewAsType(source, R.id.layout_time, "field 'layoutTime'", RelativeLayout.class);
    target.tvStarTime = Utils.findRequiredViewAsType(source, R.id.tv_star_time, "field 'tvStarTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    // btn_playback likewise serves as the field whose text and visibility refreshPlaybackState
    // changes and as a click source.
    view = Utils.findRequiredView(source, R.id.btn_playback, "field 'btnPlayback' and method 'onClick'");
    target.btnPlayback = Utils.castView(view, R.id.btn_playback, "field 'btnPlayback'", TextView.class);
    btnPlaybackView = view;
    view.setOnClickListener(new TrackClickListener2(this, target));
    // The start, end and query buttons are not assigned to activity fields; only their listeners
    // are bound.
    view = Utils.findRequiredView(source, R.id.btn_start_time, "method 'onClick'");
    startTimeView = view;
    view.setOnClickListener(new TrackClickListener3(this, target));
    view = Utils.findRequiredView(source, R.id.btn_end_time, "method 'onClick'");
    endTimeView = view;
    view.setOnClickListener(new TrackClickListener4(this, target));
    view = Utils.findRequiredView(source, R.id.btn_query, "method 'onClick'");
    queryView = view;
    view.setOnClickListener(new TrackClickListener5(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    TrackActivity target = this.target;
    // Nulling target before clearing fields makes a repeated unbind fail instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutMap = null;
    target.layoutVip = null;
    target.layoutPosition = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvAddress = null;
    target.layoutTime = null;
    target.tvStarTime = null;
    target.tvEndTime = null;
    target.btnPlayback = null;

    // Each listener holds the activity, so detaching it drops the view's reference to the
    // activity.
    layoutVipView.setOnClickListener(null);
    layoutVipView = null;
    btnPlaybackView.setOnClickListener(null);
    btnPlaybackView = null;
    startTimeView.setOnClickListener(null);
    startTimeView = null;
    endTimeView.setOnClickListener(null);
    endTimeView = null;
    queryView.setOnClickListener(null);
    queryView = null;
  }
}
