/*
 * Passes each click that ButterKnife's debouncing base class lets through to
 * FeedbackActivity.onClick with the clicked view, so the activity handles it.
 */
package com.ixvador.lookingfor.ui.activity.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FeedbackClickListener extends DebouncingOnClickListener {
    final FeedbackActivity_ViewBinding binding;
    final FeedbackActivity activity;

    FeedbackClickListener(FeedbackActivity_ViewBinding viewBinding, FeedbackActivity activity) {
        this.binding = viewBinding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onClick(view);
    }
}
