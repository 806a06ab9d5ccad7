// Stand-in for Google Play services Location (play-services-location) LocationSettingsStatusCodes: the status codes a
// failed SettingsClient.checkLocationSettings carries (RESOLUTION_REQUIRED comes from the served CommonStatusCodes).
package com.google.android.gms.location;

import com.google.android.gms.common.api.CommonStatusCodes;

public final class LocationSettingsStatusCodes extends CommonStatusCodes {

    private LocationSettingsStatusCodes() {
    }
}
