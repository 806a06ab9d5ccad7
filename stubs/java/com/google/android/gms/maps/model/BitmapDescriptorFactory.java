// Stand-in for Google Play services Maps (play-services-maps) BitmapDescriptorFactory: makes the BitmapDescriptors
// markers carry.
package com.google.android.gms.maps.model;

public final class BitmapDescriptorFactory {

    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId);
    }
}
