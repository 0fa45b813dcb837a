/*
 * Third debounced click listener for the policy dialog; the tapped view goes unchanged to the
 * dialog's single onClick handler for dispatch there.
 */
package com.ixvador.lookingfor.custview.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PolicyDialogClickListener3 extends DebouncingOnClickListener {
    final PolicyDialog_ViewBinding binding;
    final PolicyDialog dialog;

    PolicyDialogClickListener3(PolicyDialog_ViewBinding binding, PolicyDialog dialog) {
        this.binding = binding;
        this.dialog = dialog;
    }

    @Override
    public void doClick(View view) {
        // The ButterKnife base class calls this only for clicks that pass its debounce, so the
        // dialog never sees duplicate taps.
        dialog.onClick(view);
    }
}
