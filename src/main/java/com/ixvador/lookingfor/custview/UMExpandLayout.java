/*
 * A LinearLayout that is shown or hidden only through its visibility, with no animation. It starts
 * out GONE.
 */
package com.ixvador.lookingfor.custview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Panel that is shown or hidden on demand; it starts collapsed.
 */
public class UMExpandLayout extends LinearLayout {

    public UMExpandLayout(Context context) {
        this(context, null);
    }

    public UMExpandLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Because it is hidden from construction, the panel appears only after expand or
        // toggleExpand is called.
        setVisibility(GONE);
    }

    public void expand() {
        setVisibility(VISIBLE);
    }

    public void collapse() {
        setVisibility(GONE);
    }

    public void toggleExpand() {
        if (isExpand()) {
            collapse();
        } else {
            expand();
        }
    }

    public boolean isExpand() {
        // Only VISIBLE counts as expanded, so a panel set to INVISIBLE is shown by toggleExpand.
        return getVisibility() == VISIBLE;
    }
}
