// Stand-in for Google Maps' CameraUpdate (com.google.android.gms.maps; play-services-maps is served
// here only for AndroidX): a move of the map's camera, to a point, to a zoom level, or both.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdate {

    final LatLng target;
    final Float zoom;

    CameraUpdate(LatLng target, Float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
