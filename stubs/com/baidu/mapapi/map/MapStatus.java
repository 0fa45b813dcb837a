// Stand-in for Baidu Map SDK's MapStatus (com.baidu.mapapi.map), not served: the map's current
// centre and zoom, as BaiduMap.getMapStatus() reports them.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/** The map's centre and zoom level at one moment. */
public final class MapStatus {
    public final LatLng target;
    public final float zoom;

    MapStatus(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
