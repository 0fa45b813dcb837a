/*
 * Watches the nickname field and re-checks the Enter button after every edit; only
 * afterTextChanged acts, and it writes straight into the activity's package-visible button field.
 */
package com.ixvador.lookingfor.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Enables RegisteredActivity's Enter button only while the nickname holds more than spaces.
 */
class NicknameTextWatcher implements TextWatcher {
    final RegisteredActivity activity;

    NicknameTextWatcher(RegisteredActivity activity) {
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
        // trim() drops leading and trailing whitespace, so "  " disables the button and " a "
        // enables it; this also runs when text is set from code.
        activity.btnEnter.setEnabled(s.toString().trim().length() > 0);
    }
}
