// Stand-in for Google Places SDK compatibility library (places-compat) Places: entry point to the stand-in
// GeoDataClient, which asks the Places web service over HTTPS.
package com.google.android.libraries.places.compat;

import android.content.Context;

public final class Places {

    private Places() {
    }

    public static GeoDataClient getGeoDataClient(Context context) {
        return new GeoDataClient(context);
    }
}
