/*
 * Draws a custom marker on the details map from a timer. When run, it renders the given
 * CustMarkerView to a bitmap through the activity, keeps the resulting icon in the activity's
 * shared markerIcon field, and adds a marker at the given position to the activity's map.
 */
package com.ixvador.lookingfor.ui.activity.friend;

import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.ixvador.lookingfor.custview.CustMarkerView;

import java.util.TimerTask;

class DetailsMarkerTask extends TimerTask {
    final DetailsActivity activity;
    final CustMarkerView view;
    final LatLng position;

    DetailsMarkerTask(DetailsActivity activity, CustMarkerView view, LatLng position) {
        this.activity = activity;
        this.view = view;
        this.position = position;
    }

    @Override
    public void run() {
        // Overwrites activity.markerIcon on every run, so the activity's field always holds the
        // icon of the most recently placed marker.
        activity.markerIcon = BitmapDescriptorFactory.fromBitmap(activity.getMarkerDisplayBitmap(view));
        MarkerOptions markerOptions = new MarkerOptions().position(position).icon(activity.markerIcon);
        activity.baiduMap.addOverlay(markerOptions);
    }
}
