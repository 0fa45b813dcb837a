/*
 * Updates the feedback screen's counter from the text length after every edit. It only shows the
 * count and never trims the text, so 205 characters show as "205/200".
 */
package com.ixvador.lookingfor.ui.activity.mine;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Shows FeedbackActivity's character count against its limit, e.g. "12/200".
 */
class ContentTextWatcher implements TextWatcher {
    /**
     * Used here only for the counter text.
     */
    static final int MAX_LENGTH = 200;

    final FeedbackActivity activity;

    ContentTextWatcher(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.tvAmount.setText(s.length() + "/" + MAX_LENGTH);
    }
}
