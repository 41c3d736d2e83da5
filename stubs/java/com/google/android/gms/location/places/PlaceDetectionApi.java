// Stand-in for Google Places' PlaceDetectionApi (com.google.android.gms.location.places;
// play-services-places is not served here): asks where the device is. This stand-in knows no
// place: the answer is an empty buffer. Like a call on a real GoogleApiClient, the answer waits
// until the client is connected, and is then delivered on the client's looper.
package com.google.android.gms.location.places;

import android.os.Bundle;
import android.os.Handler;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

public final class PlaceDetectionApi {

    PlaceDetectionApi() {
    }

    public PendingResult<PlaceLikelihoodBuffer> getCurrentPlace(GoogleApiClient client, PlaceFilter filter) {
        return new CurrentPlaceResult(client);
    }

    private static final class CurrentPlaceResult extends PendingResult<PlaceLikelihoodBuffer> {

        private final GoogleApiClient client;
        private final Handler handler;
        private boolean canceled;
        private boolean delivered;

        CurrentPlaceResult(GoogleApiClient client) {
            this.client = client;
            this.handler = new Handler(client.getLooper());
        }

        private static PlaceLikelihoodBuffer answer(Status status) {
            return new PlaceLikelihoodBuffer(status, Collections.<PlaceLikelihood>emptyList());
        }

        /** Nothing here needs waiting for: the answer is at once, or "not connected" for a client that is not. */
        @Override
        public PlaceLikelihoodBuffer await() {
            return answer(client.isConnected() ? Status.RESULT_SUCCESS : new Status(CommonStatusCodes.API_NOT_CONNECTED));
        }

        @Override
        public PlaceLikelihoodBuffer await(long time, TimeUnit unit) {
            return await();
        }

        @Override
        public void cancel() {
            canceled = true;
        }

        @Override
        public boolean isCanceled() {
            return canceled;
        }

        @Override
        public void setResultCallback(final ResultCallback<? super PlaceLikelihoodBuffer> callback) {
            if (client.isConnected()) {
                post(callback, Status.RESULT_SUCCESS);
                return;
            }
            client.registerConnectionCallbacks(new GoogleApiClient.ConnectionCallbacks() {
                @Override
                public void onConnected(Bundle connectionHint) {
                    client.unregisterConnectionCallbacks(this);
                    post(callback, Status.RESULT_SUCCESS);
                }

                @Override
                public void onConnectionSuspended(int cause) {
                }
            });
        }

        @Override
        public void setResultCallback(final ResultCallback<? super PlaceLikelihoodBuffer> callback, long time, TimeUnit unit) {
            setResultCallback(callback);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    deliver(callback, Status.RESULT_TIMEOUT);
                }
            }, unit.toMillis(time));
        }

        private void post(final ResultCallback<? super PlaceLikelihoodBuffer> callback, final Status status) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    deliver(callback, status);
                }
            });
        }

        private void deliver(ResultCallback<? super PlaceLikelihoodBuffer> callback, Status status) {
            if (canceled || delivered) {
                return;
            }
            delivered = true;
            callback.onResult(answer(status));
        }
    }
}
