// Stand-in for Google Play services Maps (play-services-maps) OnMapReadyCallback: told when a MapView or
// SupportMapFragment has its GoogleMap.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {

    void onMapReady(GoogleMap googleMap);
}
