// Stand-in for Google Maps' BitmapDescriptor (com.google.android.gms.maps.model; play-services-maps
// is served here only for AndroidX): the image of a marker, here the drawable resource it comes from.
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {

    private final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
