package com.ixvador.lookingfor.custview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;

import com.ixvador.lookingfor.R;

/**
 * List row that slides left to show the buttons placed after its content (id layout_content).
 * Released rows snap fully open or closed; the listener keeps one row open at a time.
 */
public class LeftSlideView extends HorizontalScrollView {

    /**
     * Optional. Every call on it is null-checked, so a row without a listener still slides.
     */
    private SlidingButtonListener listener;
    /**
     * True from the first touch of a gesture until release, so other rows are told to close once
     * per gesture rather than on every move.
     */
    private boolean dragging;

    public LeftSlideView(Context context) {
        this(context, null);
    }

    public LeftSlideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        // No edge glow or bounce, so the row stops exactly at 0 or at the menu width.
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    public void setSlidingButtonListener(SlidingButtonListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The content fills the row, so the buttons start just off its right edge.
        View content = findViewById(R.id.layout_content);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // An UNSPECIFIED spec carries no usable width, so the content keeps its own width. The
        // width is written only when it differs, and super.onMeasure right after picks it up in
        // this pass.
        if (content != null && MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED
                && content.getLayoutParams().width != width) {
            content.getLayoutParams().width = width;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            // Not passed on, so no fling moves the row after it snaps.
            dragging = false;
            // The row snaps open at half the menu width or more. For example, with a 200 px menu a
            // release at scrollX 100 opens and 99 closes. A menu of 0 would otherwise pass the
            // first test and "open".
            if (getScrollX() >= getMenuWidth() / 2 && getMenuWidth() > 0) {
                openMenu();
            } else {
                closeMenu();
            }
            return true;
        }
        // The first event of a gesture asks the listener to close whichever other row is open.
        if (!dragging) {
            dragging = true;
            if (listener != null) {
                listener.onOtherSlideOpened(this);
            }
        }
        return super.onTouchEvent(ev);
    }

    public void openMenu() {
        // Jumps straight to fully open, with no animation.
        scrollTo(getMenuWidth(), 0);
        if (listener != null) {
            listener.onSlideOpened(this);
        }
    }

    public void closeMenu() {
        scrollTo(0, 0);
    }

    /**
     * How far the row scrolls: the part of the child wider than the row.
     */
    private int getMenuWidth() {
        // For example, a child 1280 px wide in a 1080 px row gives 200. A child no wider than the
        // row gives 0.
        return getChildCount() == 0 ? 0 : Math.max(0, getChildAt(0).getWidth() - getWidth());
    }

    public interface SlidingButtonListener {
        void onSlideOpened(View view);

        void onOtherSlideOpened(LeftSlideView view);
    }
}
