// Stand-in for Google Play services Location (play-services-location) LocationSettingsResponse: the success result of
// SettingsClient.checkLocationSettings (a location provider is on); the code reads nothing from it.
package com.google.android.gms.location;

public final class LocationSettingsResponse {

    LocationSettingsResponse() {
    }
}
