// Stand-in for Google Maps' BitmapDescriptorFactory (com.google.android.gms.maps.model;
// play-services-maps is served here only for AndroidX): makes marker images.
package com.google.android.gms.maps.model;

public final class BitmapDescriptorFactory {

    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId);
    }
}
