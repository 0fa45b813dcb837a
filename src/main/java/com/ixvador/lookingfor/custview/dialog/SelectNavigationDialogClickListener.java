/*
 * Forwards debounced clicks from views bound on the navigation selection dialog to that dialog's
 * onClick, which branches on the tapped view it receives.
 */
package com.ixvador.lookingfor.custview.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SelectNavigationDialogClickListener extends DebouncingOnClickListener {
    final SelectNavigationDialog_ViewBinding binding;
    final SelectNavigationDialog dialog;

    SelectNavigationDialogClickListener(SelectNavigationDialog_ViewBinding binding, SelectNavigationDialog dialog) {
        this.binding = binding;
        this.dialog = dialog;
    }

    @Override
    public void doClick(View view) {
        // Called by the ButterKnife base class only for clicks that survive its debounce, so a
        // double tap opens one choice.
        dialog.onClick(view);
    }
}
