/*
 * Callback from TrackPresenter.loadFriendTrack; handleResponse passes the TrackResponse to the
 * presenter's TrackView through onTrackResult, whether or not hasData holds.
 */
package com.ixvador.lookingfor.api;

import com.ixvador.lookingfor.network.ResponseConsumer;
import com.ixvador.lookingfor.bean.response.TrackResponse;

class TrackCallback extends ResponseConsumer<TrackResponse> {

    final TrackPresenter presenter;

    TrackCallback(TrackPresenter presenter) {
        this.presenter = presenter;

    }

    @Override
    public void handleResponse(TrackResponse response) {
        this.presenter.view.onTrackResult(response);
    }

}
