/*
 * Second debounced listener for the SOS dialog; each accepted click is forwarded with its view to
 * the dialog's common onClick handler.
 */
package com.ixvador.lookingfor.custview.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SOSDialogClickListener2 extends DebouncingOnClickListener {
    final SOSDialog_ViewBinding binding;
    final SOSDialog dialog;

    SOSDialogClickListener2(SOSDialog_ViewBinding binding, SOSDialog dialog) {
        this.binding = binding;
        this.dialog = dialog;
    }

    @Override
    public void doClick(View view) {
        // The view argument is the only thing that separates this click from the other SOS
        // listener's.
        dialog.onClick(view);
    }
}
