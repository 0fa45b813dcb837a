/*
 * Callback that receives a friend's track as a TrackResponse, alongside the inherited
 * ErrorCallback methods.
 */
package com.ixvador.lookingfor.api.view;

import com.ixvador.lookingfor.base.ErrorCallback;
import com.ixvador.lookingfor.bean.response.TrackResponse;

public interface TrackView extends ErrorCallback<Object> {

    void onTrackResult(TrackResponse response);
}
