/*
 * Hands a track-screen click to TrackActivity.onClick with the clicked view, which the activity
 * can distinguish by id; rapid repeat clicks are dropped by the debouncing base.
 */
package com.ixvador.lookingfor.ui.activity.friend;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TrackClickListener2 extends DebouncingOnClickListener {
    final TrackActivity_ViewBinding binding;
    final TrackActivity activity;

    TrackClickListener2(TrackActivity_ViewBinding binding, TrackActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
