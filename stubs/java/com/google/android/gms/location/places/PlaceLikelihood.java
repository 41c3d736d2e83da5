// Stand-in for Google Places' PlaceLikelihood (com.google.android.gms.location.places;
// play-services-places is not served here): a place where the device may be, and how likely.
package com.google.android.gms.location.places;

public interface PlaceLikelihood {

    float getLikelihood();

    Place getPlace();
}
