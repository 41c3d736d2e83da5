// Stand-in for Google Places' PlaceFilter (com.google.android.gms.location.places;
// play-services-places is not served here): which places a current-place request asks for; the app
// passes none (null: all of them).
package com.google.android.gms.location.places;

public final class PlaceFilter {

    private PlaceFilter() {
    }
}
