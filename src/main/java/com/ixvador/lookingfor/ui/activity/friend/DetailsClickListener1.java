/*
 * Forwards a click on the details screen to DetailsActivity.onClick with the clicked view, once
 * ButterKnife's DebouncingOnClickListener has let the click through its repeat-click filter.
 */
package com.ixvador.lookingfor.ui.activity.friend;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DetailsClickListener1 extends DebouncingOnClickListener {
    final DetailsActivity_ViewBinding binding;
    final DetailsActivity activity;

    DetailsClickListener1(DetailsActivity_ViewBinding binding, DetailsActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
