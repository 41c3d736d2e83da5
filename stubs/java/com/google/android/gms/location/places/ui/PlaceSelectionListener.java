// Stand-in for Google Places' PlaceSelectionListener (com.google.android.gms.location.places.ui;
// play-services-places is not served here): told which place the user picked, or of an error.
package com.google.android.gms.location.places.ui;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.places.Place;

public interface PlaceSelectionListener {

    void onPlaceSelected(Place place);

    void onError(Status status);
}
