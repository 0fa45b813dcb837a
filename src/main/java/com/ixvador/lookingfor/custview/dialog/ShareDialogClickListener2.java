/*
 * Sends debounced clicks from a view bound on the share dialog to that dialog's onClick, passing
 * the tapped view so the dialog can branch on it.
 */
package com.ixvador.lookingfor.custview.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShareDialogClickListener2 extends DebouncingOnClickListener {
    final ShareDialog_ViewBinding binding;
    final ShareDialog dialog;

    ShareDialogClickListener2(ShareDialog_ViewBinding binding, ShareDialog dialog) {
        this.binding = binding;
        this.dialog = dialog;
    }

    @Override
    public void doClick(View view) {
        // The ButterKnife base class invokes this only for clicks that pass its debounce check.
        dialog.onClick(view);
    }
}
