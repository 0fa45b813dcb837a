/*
 * Places a custom marker on the track map from a timer. When run, it renders the given
 * CustMarkerView to a bitmap through the activity's viewToBitmap, wraps it as a marker icon, and
 * adds a marker at the given position to the activity's map.
 */
package com.ixvador.lookingfor.ui.activity.friend;

import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.ixvador.lookingfor.custview.CustMarkerView;

import java.util.TimerTask;

class TrackMarkerTask extends TimerTask {
    final TrackActivity activity;
    final CustMarkerView view;
    final LatLng position;

    TrackMarkerTask(TrackActivity activity, CustMarkerView view, LatLng position) {
        this.activity = activity;
        this.view = view;
        this.position = position;
    }

    @Override
    public void run() {
        // Unlike the details marker task, the icon stays local here, so each run leaves no shared
        // icon on the activity.
        BitmapDescriptor markerIcon = BitmapDescriptorFactory.fromBitmap(activity.viewToBitmap(view));
        MarkerOptions options = new MarkerOptions().position(position).icon(markerIcon);
        activity.baiduMap.addOverlay(options);
    }
}
