// Stand-in for Baidu Map SDK's OverlayOptions (com.baidu.mapapi.map), not served: the common
// type of what BaiduMap.addOverlay draws.
package com.baidu.mapapi.map;

/** Something drawn on the map: a {@link MarkerOptions} or a {@link PolylineOptions}. */
public abstract class OverlayOptions {
    OverlayOptions() {
    }
}
