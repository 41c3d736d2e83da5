// Stand-in for Google Maps' OnMapReadyCallback (com.google.android.gms.maps; play-services-maps is
// served here only for AndroidX): told when the map can be used.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {

    void onMapReady(GoogleMap googleMap);
}
