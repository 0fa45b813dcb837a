// Stand-in for Baidu Map SDK's MapStatusUpdate (com.baidu.mapapi.map), not served: a change of
// the map's centre and/or zoom, made by MapStatusUpdateFactory.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/** A new centre, a new zoom level, or both (null / NaN leave the current value). */
public final class MapStatusUpdate {
    final LatLng target;
    final float zoom;

    MapStatusUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
