// Stand-in for Baidu Map SDK's MapView (com.baidu.mapapi.map), not served. The real one renders
// map tiles; this is a plain view that paints its BaiduMap's polylines and markers on a blank
// background, projected (Web Mercator) around the map's centre at its zoom level.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

/** A view that shows its {@link BaiduMap}. */
public class MapView extends FrameLayout {
    private final BaiduMap map = new BaiduMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MapView(Context context) {
        super(context);
        setWillNotDraw(false);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public BaiduMap getMap() {
        return map;
    }

    /** This stand-in draws no zoom controls or scale, so there is nothing to show or hide. */
    public void showZoomControls(boolean show) {
    }

    public void showScaleControl(boolean show) {
    }

    /**
     * Empty in this stub, which has no rendering to resume; Baidu's MapView resumes its map
     * rendering here.
     */
    public void onResume() {
    }

    /**
     * Empty here too; Baidu's MapView pauses its rendering here.
     */
    public void onPause() {
    }

    /**
     * Only empties the overlay list; Baidu's MapView releases its map and resources here.
     */
    public void onDestroy() {
        map.clear();
    }

    /** Fills what the parent offers, as a plain view does (it has no children to wrap). */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.rgb(0xF5, 0xF3, 0xEE));
        MapStatus status = map.getMapStatus();
        double worldSize = 256 * Math.pow(2, status.zoom);
        double centreX = mercatorX(status.target, worldSize);
        double centreY = mercatorY(status.target, worldSize);
        float halfW = getWidth() / 2f;
        float halfH = getHeight() / 2f;
        List<OverlayOptions> overlays = map.getOverlays();
        for (OverlayOptions overlay : overlays) {
            if (overlay instanceof PolylineOptions) {
                PolylineOptions line = (PolylineOptions) overlay;
                Path path = new Path();
                boolean first = true;
                for (LatLng point : line.getPoints()) {
                    float x = (float) (mercatorX(point, worldSize) - centreX) + halfW;
                    float y = (float) (mercatorY(point, worldSize) - centreY) + halfH;
                    if (first) {
                        path.moveTo(x, y);
                        first = false;
                    } else {
                        path.lineTo(x, y);
                    }
                }
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(line.getColor());
                paint.setStrokeWidth(line.getWidth());
                canvas.drawPath(path, paint);
            }
        }
        for (OverlayOptions overlay : overlays) {
            if (overlay instanceof MarkerOptions) {
                MarkerOptions marker = (MarkerOptions) overlay;
                if (marker.getPosition() == null) {
                    continue;
                }
                float x = (float) (mercatorX(marker.getPosition(), worldSize) - centreX) + halfW;
                float y = (float) (mercatorY(marker.getPosition(), worldSize) - centreY) + halfH;
                Bitmap icon = marker.getIcon() != null ? marker.getIcon().getBitmap() : null;
                if (icon != null) {
                    canvas.drawBitmap(icon, x - icon.getWidth() / 2f, y - icon.getHeight(), null);
                } else {
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(Color.RED);
                    canvas.drawCircle(x, y, 12, paint);
                }
            }
        }
    }

    private static double mercatorX(LatLng point, double worldSize) {
        return (point.longitude + 180) / 360 * worldSize;
    }

    private static double mercatorY(LatLng point, double worldSize) {
        double lat = Math.toRadians(Math.max(-85, Math.min(85, point.latitude)));
        return (1 - Math.log(Math.tan(lat) + 1 / Math.cos(lat)) / Math.PI) / 2 * worldSize;
    }
}
