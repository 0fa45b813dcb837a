package com.ixvador.lookingfor.custview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixvador.lookingfor.config.AppConfig;
import com.ixvador.lookingfor.config.ConfigKeys;
import com.ixvador.lookingfor.util.ImageLoader;
import com.ixvador.lookingfor.util.StringUtils;

import java.util.concurrent.TimeUnit;

/**
 * Map marker: a friend's round avatar inside a ringed circle. It is drawn to a bitmap, never
 * attached to a window.
 */
public class CustMarkerView extends FrameLayout {

    private final ImageView avatar;
    private final int avatarSize;
    private String imgUrl;

    public CustMarkerView(Context context) {
        super(context);
        float density = getResources().getDisplayMetrics().density;
        // A 44 dp avatar plus a 3 dp ring on each side gives 50 dp overall, e.g. 150 px at density
        // 3.
        avatarSize = (int) (44 * density);
        int ring = (int) (3 * density);
        setPadding(ring, ring, ring, ring);
        // The stroke is as wide as the padding, so the avatar sits just inside the ring.
        setBackground(circle(0xFFFFFFFF, ring, 0xFF2F6BFF));

        avatar = new ImageView(context);
        avatar.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Grey placeholder, shown until a picture loads, or for good if it never does.
        avatar.setBackground(circle(0xFFDDDDDD, 0, 0));
        addView(avatar, new LayoutParams(avatarSize, avatarSize));
    }

    private static GradientDrawable circle(int fill, int strokeWidth, int strokeColor) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setColor(fill);
        drawable.setStroke(strokeWidth, strokeColor);
        return drawable;
    }

    /**
     * A bare file name is resolved against the stored upload host.
     */
    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setAvater() {
        if (StringUtils.isEmpty(imgUrl)) {
            return;
        }
        // Anything starting with http, https included, is used as is; otherwise the upload host is
        // prefixed, "" if none is stored.
        String url = imgUrl.startsWith("http") ? imgUrl
                : AppConfig.getInstance(getContext()).getString(ConfigKeys.UPLOAD_DOMAIN) + imgUrl;
        // Glide does not allow a blocking get on the main thread, so loading there goes through
        // ImageLoader.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            ImageLoader.load(getContext(), url, avatar);
            return;
        }
        // Off the main thread (the map's Timer) the picture is fetched at once, so a snapshot
        // taken right after shows it.
        try {
            // Blocks for up to 5 seconds; on timeout or any failure the placeholder remains.
            Bitmap bitmap = Glide.with(getContext()).asBitmap().load(url)
                    .apply(RequestOptions.circleCropTransform())
                    .submit(avatarSize, avatarSize).get(5, TimeUnit.SECONDS);
            avatar.setImageBitmap(bitmap);
        } catch (Exception e) {
            // The grey circle stays.
        }
    }
}
