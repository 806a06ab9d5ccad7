// Stand-in for Google Play services Maps (play-services-maps) BitmapDescriptor: names a marker image (a drawable
// resource, a bitmap or a tinted default pin); with no map renderer here it is only kept on the marker.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {

    final int resourceId;
    final Bitmap bitmap;
    final float hue;

    BitmapDescriptor(int resourceId, Bitmap bitmap, float hue) {
        this.resourceId = resourceId;
        this.bitmap = bitmap;
        this.hue = hue;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof BitmapDescriptor)) return false;
        BitmapDescriptor other = (BitmapDescriptor) o;
        return resourceId == other.resourceId && bitmap == other.bitmap
                && Float.floatToIntBits(hue) == Float.floatToIntBits(other.hue);
    }

    @Override
    public int hashCode() {
        return 31 * (31 * resourceId + (bitmap == null ? 0 : bitmap.hashCode())) + Float.floatToIntBits(hue);
    }

    @Override
    public String toString() {
        if (bitmap != null) return "BitmapDescriptor{bitmap=" + bitmap.getWidth() + "x" + bitmap.getHeight() + "}";
        if (resourceId != 0) return "BitmapDescriptor{resource=0x" + Integer.toHexString(resourceId) + "}";
        return "BitmapDescriptor{defaultMarker hue=" + hue + "}";
    }
}
