/*
 * Passes each pay-button click that ButterKnife's debouncing base class lets through to
 * VIPActivity.onClick, which checks the policy box and payment types.
 */
package com.ixvador.lookingfor.ui.activity.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VipPayClickListener extends DebouncingOnClickListener {
    final VIPActivity_ViewBinding binding;
    final VIPActivity activity;

    VipPayClickListener(VIPActivity_ViewBinding viewBinding, VIPActivity activity) {
        this.binding = viewBinding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onClick(view);
    }
}
