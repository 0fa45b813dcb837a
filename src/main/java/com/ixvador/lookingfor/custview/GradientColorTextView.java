package com.ixvador.lookingfor.custview;

import android.content.Context;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView whose text is painted with a left-to-right gradient, gold by default.
 */
public class GradientColorTextView extends AppCompatTextView {

    /**
     * Colours set before layout are kept and applied once onSizeChanged runs.
     */
    private int startColor = 0xFFC3A36D;
    private int endColor = 0xFFE8D3AA;

    public GradientColorTextView(Context context) {
        super(context);
    }

    public GradientColorTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setGradientColors(int startColor, int endColor) {
        this.startColor = startColor;
        this.endColor = endColor;
        applyShader();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The width is first known here, and the gradient is rebuilt whenever the width changes.
        applyShader();
    }

    private void applyShader() {
        // The gradient spans the view's width, so before the first layout there is none.
        if (getWidth() > 0) {
            // Spans the view's width, not the text's, so short text shows only part of the colour
            // range.
            getPaint().setShader(new LinearGradient(0, 0, getWidth(), 0,
                    startColor, endColor, Shader.TileMode.CLAMP));
            invalidate();
        }
    }
}
