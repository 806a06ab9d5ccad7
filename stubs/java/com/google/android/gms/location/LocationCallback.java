// Stand-in for Google Play services Location (play-services-location) LocationCallback: receives the positions
// FusedLocationProviderClient.requestLocationUpdates reports.
package com.google.android.gms.location;

public class LocationCallback {

    /**
     * Does nothing by default; subclasses override it to take each batch of positions.
     */
    public void onLocationResult(LocationResult result) {
    }
}
