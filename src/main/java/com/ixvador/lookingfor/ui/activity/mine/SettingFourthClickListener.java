/*
 * Passes each click that ButterKnife's debouncing base class lets through to
 * SettingActivity.onClick with the clicked view, like the other three Setting listeners.
 */
package com.ixvador.lookingfor.ui.activity.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SettingFourthClickListener extends DebouncingOnClickListener {
    final SettingActivity_ViewBinding binding;
    final SettingActivity activity;

    SettingFourthClickListener(SettingActivity_ViewBinding viewBinding, SettingActivity activity) {
        this.binding = viewBinding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onClick(view);
    }
}
