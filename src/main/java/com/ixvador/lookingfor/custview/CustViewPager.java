/*
 * A ViewPager that never reacts to swipes, so only code can change the page, through
 * setCurrentItem.
 */
package com.ixvador.lookingfor.custview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager that ignores swipes; the tab bar changes pages through setCurrentItem.
 */
public class CustViewPager extends ViewPager {

    public CustViewPager(Context context) {
        super(context);
    }

    public CustViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Because it never intercepts, child views get every touch, and horizontal drags reach
        // them instead of turning the page.
        return false;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // It does not consume the touches that reach it, so drags never scroll the pager.
        return false;
    }
}
