/*
 * Passes each click that ButterKnife's debouncing base class lets through to
 * ContactSettingActivity.onClick with the clicked view, so the activity decides the action.
 */
package com.ixvador.lookingfor.ui.activity.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ContactSettingClickListener extends DebouncingOnClickListener {
    final ContactSettingActivity_ViewBinding binding;
    final ContactSettingActivity activity;

    ContactSettingClickListener(ContactSettingActivity_ViewBinding viewBinding, ContactSettingActivity activity) {
        this.binding = viewBinding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onClick(view);
    }
}
