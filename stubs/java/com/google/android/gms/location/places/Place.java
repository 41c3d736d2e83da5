// Stand-in for Google Places' Place (com.google.android.gms.location.places; play-services-places is
// not served here): a place, of which the app reads the position.
package com.google.android.gms.location.places;

import com.google.android.gms.maps.model.LatLng;

public interface Place {

    LatLng getLatLng();
}
