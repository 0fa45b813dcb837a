/*
 * Passes each click that ButterKnife's debouncing base class lets through to
 * ChangeMoibleActivity.onClick with the clicked view, so the activity decides what the click does.
 */
package com.ixvador.lookingfor.ui.activity.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChangeMobileClickListener extends DebouncingOnClickListener {
    final ChangeMoibleActivity_ViewBinding binding;
    final ChangeMoibleActivity activity;

    ChangeMobileClickListener(ChangeMoibleActivity_ViewBinding viewBinding, ChangeMoibleActivity activity) {
        this.binding = viewBinding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onClick(view);
    }
}
