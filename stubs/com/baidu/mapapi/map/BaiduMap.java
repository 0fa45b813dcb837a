// Stand-in for Baidu Map SDK's BaiduMap (com.baidu.mapapi.map), not served. The real one is a
// map renderer; this one keeps what the app draws (overlays, centre, zoom, my-location flag)
// so that a run or a test can read it, and its MapView paints the overlays plainly.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/** The map controller of one {@link MapView}. Safe to call from any thread. */
public final class BaiduMap {
    /** The view before the app sets one: central Beijing, zoom 12. */
    private static final LatLng DEFAULT_CENTRE = new LatLng(39.915, 116.404);
    private static final float MIN_ZOOM = 4f;
    private static final float MAX_ZOOM = 21f;

    private final MapView view;
    private final List<OverlayOptions> overlays = new ArrayList<>();
    private LatLng centre = DEFAULT_CENTRE;
    private float zoom = 12f;
    private boolean myLocationEnabled;

    BaiduMap(MapView view) {
        this.view = view;
    }

    public void addOverlay(OverlayOptions options) {
        if (options == null) {
            throw new IllegalArgumentException("overlay options must not be null");
        }
        synchronized (this) {
            overlays.add(options);
        }
        view.postInvalidate();
    }

    /** Removes every overlay. */
    public void clear() {
        synchronized (this) {
            overlays.clear();
        }
        view.postInvalidate();
    }

    public void setMapStatus(MapStatusUpdate update) {
        synchronized (this) {
            if (update.target != null) {
                centre = update.target;
            }
            if (!Float.isNaN(update.zoom)) {
                zoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, update.zoom));
            }
        }
        view.postInvalidate();
    }

    public synchronized MapStatus getMapStatus() {
        return new MapStatus(centre, zoom);
    }

    /**
     * This stub only records the flag, while Baidu's BaiduMap also turns on its location layer;
     * nothing is drawn for it here.
     */
    public synchronized void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public synchronized boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    /** The overlays drawn so far, oldest first (a copy). */
    public synchronized List<OverlayOptions> getOverlays() {
        return new ArrayList<>(overlays);
    }
}
