/*
 * Success handler for feedback submission, holding the FeedbackRequest that made it and forwarding
 * the BlankResponse to that request's listener through onSubmitResult.
 */
package com.ixvador.lookingfor.api;

import com.ixvador.lookingfor.bean.response.BlankResponse;
import com.ixvador.lookingfor.network.ResponseConsumer;

class FeedbackCallback extends ResponseConsumer<BlankResponse> {
    final FeedbackRequest owner;

    FeedbackCallback(FeedbackRequest owner) {
        this.owner = owner;
    }

    @Override
    public void handleResponse(BlankResponse response) {
        owner.listener.onSubmitResult(response);
    }
}
