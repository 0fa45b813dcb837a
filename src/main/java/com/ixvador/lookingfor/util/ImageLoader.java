/*
 * Static helpers that load an image URL into an ImageView with Glide, in three styles: a circle
 * crop, a centre crop with a default avatar for loading and failure, and a circle with a thin
 * light-blue border.
 */
package com.ixvador.lookingfor.util;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.ixvador.lookingfor.R;

public class ImageLoader {

    /**
     * Uses Glide's default caching and no placeholder, so the view keeps its old content until the
     * load finishes.
     */
    public static void load(Context context, String url, ImageView iv) {
        Glide.with(context)
                .load(url)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(iv);
    }

    public static void loadWithPlaceholder(Context context, String url, ImageView iv) {
        RequestOptions requestOptions = new RequestOptions();
        // The same default avatar is shown while loading and if the load fails.
        requestOptions.placeholder(R.mipmap.icon_default_avatar);
        requestOptions.error(R.mipmap.icon_default_avatar);
        // With disk caching off, each call fetches the image again instead of reading a stored
        // copy; dontAnimate drops the crossfade.
        requestOptions.centerCrop().diskCacheStrategy(DiskCacheStrategy.NONE).dontAnimate();

        Glide.with(context)
                .load(url)
                .apply(requestOptions)
                .into(iv);
    }

    public static void loadWithBorder(Context context, String url, ImageView iv) {
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.centerCrop().diskCacheStrategy(DiskCacheStrategy.NONE).dontAnimate();
        // Border of 1dp, drawn by the transformation over a circle cropped from the square centre.
        requestOptions.transform(new CircleBorderTransformation(context, 1, Color.parseColor("#C7DCFF")));
        Glide.with(context)
                .load(url)
                .apply(requestOptions)
                .into(iv);
    }
}
