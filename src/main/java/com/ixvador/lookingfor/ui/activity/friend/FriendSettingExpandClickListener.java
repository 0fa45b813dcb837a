/*
 * Passes a friend-settings click to FriendSettingActivity.onClick with the view that was clicked;
 * the DebouncingOnClickListener base filters rapid repeat clicks before doClick is reached.
 */
package com.ixvador.lookingfor.ui.activity.friend;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FriendSettingExpandClickListener extends DebouncingOnClickListener {
    final FriendSettingActivity_ViewBinding binding;
    final FriendSettingActivity activity;

    FriendSettingExpandClickListener(FriendSettingActivity_ViewBinding binding, FriendSettingActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
