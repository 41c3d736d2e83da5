// Stand-in for Google Maps' CameraUpdate (com.google.android.gms.maps; play-services-maps is served
// here only for AndroidX): a move of the map's camera, which the stand-in map, showing nothing, does
// not keep.
package com.google.android.gms.maps;

public final class CameraUpdate {

    CameraUpdate() {
    }
}
