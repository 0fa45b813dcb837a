/*
 * A hand-drawn loading spinner. A ValueAnimator runs from attach to detach and feeds an angle from
 * 0 to 360 into onDraw, which strokes a 270° arc starting at that angle. A new animator is created
 * on each attach and cancelled on detach, so the view stops redrawing while it is off-screen.
 */
package com.ixvador.lookingfor.custview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * Loading indicator: an arc that turns once a second while the view is attached.
 */
public class OverWatchLoading extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private ValueAnimator animator;
    private float angle;

    public OverWatchLoading(Context context) {
        this(context, null);
    }

    public OverWatchLoading(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(0xFF2F6BFF);
        paint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 48 dp square unless the layout gives a size.
        int size = (int) (48 * getResources().getDisplayMetrics().density);
        // resolveSize keeps the 48 dp default under WRAP_CONTENT, shrinks it to a smaller AT_MOST
        // bound, and uses an EXACTLY size as given.
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The animator is built here rather than in the constructor, so each attach after a detach
        // starts a fresh spin.
        animator = ValueAnimator.ofFloat(0f, 360f);
        animator.setDuration(1000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        // Each frame stores the angle and requests a redraw, and onDraw reads the stored value.
        animator.addUpdateListener(a -> {
            angle = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelling stops the update listener from invalidating a view that has left the window.
        animator.cancel();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float inset = paint.getStrokeWidth();
        // The stroke is centred on the path, so insetting by the full stroke width keeps it inside
        // the view; for example, at density 2 the stroke is 8 px and leaves an 8 px margin.
        bounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
        // The arc sweeps 270° from the current angle, which leaves a 90° gap that turns with it.
        canvas.drawArc(bounds, angle, 270f, false, paint);
    }
}
