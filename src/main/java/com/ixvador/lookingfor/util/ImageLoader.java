package com.ixvador.lookingfor.util;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;

import com.bumptech.glide.c_2;
import com.bumptech.glide.e.a_2;
import com.bumptech.glide.e.f;
import com.bumptech.glide.load.b.s;
import com.bumptech.glide.load.d.a.i;

public class ImageLoader {

    /**
     * Loads url into iv with the transformation i applied to every request.
     */
    public static void load(Context context, String url, ImageView iv) {
        c_2.b(context)
                .a(url)
                .a(f.b(new i()))
                .a(iv);
    }

    /**
     * Uses one resource as both the placeholder and the error image while loading url.
     */
    public static void loadWithPlaceholder(Context context, String url, ImageView iv) {
        a_2<f> requestOptions = new f();
        requestOptions.b(2131558408);
        requestOptions.a(2131558408);
        requestOptions.d().a(s.b).c();

        c_2.b(context)
                .a(url)
                .a(requestOptions)
                .a(iv);
    }

    /**
     * Draws the image as a circle with a 1 dp border in colour #C7DCFF.
     */
    public static void loadWithBorder(Context context, String url, ImageView iv) {
        a_2<f> requestOptions = new f();
        requestOptions.d().a(s.b).c();
        requestOptions.a(new CircleBorderTransformation(context, 1, Color.parseColor("#C7DCFF")));
        c_2.b(context)
                .a(url)
                .a(requestOptions)
                .a(iv);
    }
}
