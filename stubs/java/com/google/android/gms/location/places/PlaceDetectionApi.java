// Stand-in for Google Places' PlaceDetectionApi (com.google.android.gms.location.places;
// play-services-places is not served here): asks where the device is. This stand-in answers one
// place, at the device's last known location (android's LocationManager), or none when there is no
// such location. Like a call on a real GoogleApiClient, the answer waits until the client is
// connected, and is then delivered on the client's looper.
package com.google.android.gms.location.places;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

public final class PlaceDetectionApi {

    PlaceDetectionApi() {
    }

    public PendingResult<PlaceLikelihoodBuffer> getCurrentPlace(GoogleApiClient client, PlaceFilter filter) {
        return new CurrentPlaceResult(client);
    }

    /** The place where the device is, for certain. */
    private static final class Here implements Place, PlaceLikelihood {

        private final LatLng latLng;

        Here(LatLng latLng) {
            this.latLng = latLng;
        }

        @Override
        public LatLng getLatLng() {
            return latLng;
        }

        @Override
        public float getLikelihood() {
            return 1f;
        }

        @Override
        public Place getPlace() {
            return this;
        }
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

        private PlaceLikelihoodBuffer answer(Status status) {
            Location last = status.isSuccess() ? lastKnownLocation() : null;
            return new PlaceLikelihoodBuffer(status, last == null ? Collections.<PlaceLikelihood>emptyList()
                    : Collections.<PlaceLikelihood>singletonList(new Here(new LatLng(last.getLatitude(), last.getLongitude()))));
        }

        /** The newest fix of the enabled location providers, or null when there is none. */
        private Location lastKnownLocation() {
            LocationManager manager = (LocationManager) client.getContext().getSystemService(Context.LOCATION_SERVICE);
            Location newest = null;
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (newest == null || location.getTime() > newest.getTime())) {
                    newest = location;
                }
            }
            return newest;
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
