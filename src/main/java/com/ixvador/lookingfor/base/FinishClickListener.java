/*
 * Click listener that finishes the activity it was given when its view is clicked. BaseActivity
 * attaches it to the title-bar back button.
 */
package com.ixvador.lookingfor.base;

import android.view.View;

/**
 * description: 点击关闭页面
 */
class FinishClickListener implements View.OnClickListener {
    final BaseActivity activity;

    FinishClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
