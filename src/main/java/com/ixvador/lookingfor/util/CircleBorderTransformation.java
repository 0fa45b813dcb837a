/*
 * Glide transformation that crops a bitmap to a centred square, draws it as a filled circle and
 * strokes a coloured ring over its edge. The constructor fixes the border width in pixels and its
 * paint, and each transform reuses them.
 */
package com.ixvador.lookingfor.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

public class CircleBorderTransformation extends BitmapTransformation {
    private float borderWidth;

    private Paint borderPaint = null;

    public CircleBorderTransformation(Context context, int borderDp, int borderColor) {
        // Converts dp to pixels with the system display density; for example 1dp at density 3.0
        // gives a 3px border.
        this.borderWidth = Resources.getSystem().getDisplayMetrics().density * borderDp;

        borderPaint = new Paint();
        borderPaint.setDither(true);
        borderPaint.setAntiAlias(true);
        borderPaint.setColor(borderColor);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(borderWidth);
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // The requested output size is ignored; the result size comes only from the source bitmap.
        return cropToCircle(pool, toTransform);
    }

    private Bitmap cropToCircle(BitmapPool pool, Bitmap source) {
        if (source == null) return null;

        // Side of the square is the shorter edge minus half the border, truncated; for a 200x300
        // source with a 3px border, 200 - 1.5 = 198.5 becomes 198.
        int size = (int) (Math.min(source.getWidth(), source.getHeight()) - (borderWidth / 2));
        // Offsets centre the square; in the 200x300 example x = (200-198)/2 = 1 and y =
        // (300-198)/2 = 51.
        int x = (source.getWidth() - size) / 2;
        int y = (source.getHeight() - size) / 2;

        Bitmap squared = Bitmap.createBitmap(source, x, y, size, size);

        // Tries to reuse a pooled bitmap of the exact square size before allocating a new one.
        Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);

        if (result == null) {
            result = Bitmap.createBitmap(squared.getWidth(), squared.getHeight(), Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        // CLAMP repeats edge pixels outside the square, but the circle stays inside it, so only
        // the image itself is painted.
        paint.setShader(new BitmapShader(squared, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        float r = size / 2f;
        canvas.drawCircle(r, r, r, paint);

        if (borderPaint != null) {
            // A stroke is centred on its path, so shrinking the radius by half the width keeps the
            // whole ring inside the bitmap.
            float borderRadius = r - borderWidth / 2;
            canvas.drawCircle(r, r, borderRadius, borderPaint);
        }

        return result;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {

    }
}
