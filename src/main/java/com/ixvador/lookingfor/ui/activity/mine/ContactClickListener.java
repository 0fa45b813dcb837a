/*
 * Passes each click that ButterKnife's debouncing base class lets through to
 * ContactActivity.onClick with the clicked view, so the activity handles it.
 */
package com.ixvador.lookingfor.ui.activity.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ContactClickListener extends DebouncingOnClickListener {
    final ContactActivity_ViewBinding binding;
    final ContactActivity activity;

    ContactClickListener(ContactActivity_ViewBinding viewBinding, ContactActivity activity) {
        this.binding = viewBinding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onClick(view);
    }
}
