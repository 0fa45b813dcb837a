/*
 * Passes each policy-row click that ButterKnife's debouncing base class lets through to
 * VIPActivity.onClick, which opens the membership policy page.
 */
package com.ixvador.lookingfor.ui.activity.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VipPolicyClickListener extends DebouncingOnClickListener {
    final VIPActivity_ViewBinding binding;
    final VIPActivity activity;

    VipPolicyClickListener(VIPActivity_ViewBinding viewBinding, VIPActivity activity) {
        this.binding = viewBinding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onClick(view);
    }
}
