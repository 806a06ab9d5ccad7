// Stand-in for Google Play services Maps (play-services-maps) CameraUpdateFactory: camera moves by target, zoom or a
// bounds fitted into the map's size (Web Mercator, 256 dp tiles, as the real renderer).
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

/**
 * Builds camera updates as lambdas that are resolved against a GoogleMap only when it applies
 * them. Target and zoom updates start from the map's current camera. Bounds updates are solved
 * here with Web Mercator math at 256 dp per world width at zoom 0, clamping latitudes to about
 * ±85.05° and capping zoom at GoogleMap.MAX_ZOOM.
 */
public final class CameraUpdateFactory {

    private static final double MAX_MERCATOR_LATITUDE = 85.05112878;

    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLng(final LatLng latLng) {
        return new CameraUpdate(map -> new CameraPosition.Builder(map.getCameraPosition()).target(latLng).build());
    }

    public static CameraUpdate newLatLngZoom(final LatLng latLng, final float zoom) {
        return new CameraUpdate(map -> new CameraPosition.Builder(map.getCameraPosition()).target(latLng).zoom(zoom).build());
    }

    public static CameraUpdate newCameraPosition(final CameraPosition cameraPosition) {
        return new CameraUpdate(map -> cameraPosition);
    }

    /**
     * Fits the bounds into the map view; like the real map it needs the view laid out.
     */
    public static CameraUpdate newLatLngBounds(final LatLngBounds bounds, final int padding) {
        return new CameraUpdate(map -> {
            if (map.viewportWidth() <= 0 || map.viewportHeight() <= 0) {
                throw new IllegalStateException("Error using newLatLngBounds(LatLngBounds, int): Map size can't be 0."
                        + " Most likely, layout has not yet occured for the map view.  Either wait until layout has"
                        + " occurred or use newLatLngBounds(LatLngBounds, int, int, int) which allows you to specify"
                        + " the map's dimensions.");
            }
            return fit(bounds, map.viewportWidth(), map.viewportHeight(), padding, map.density());
        });
    }

    public static CameraUpdate newLatLngBounds(final LatLngBounds bounds, final int width, final int height,
                                               final int padding) {
        return new CameraUpdate(map -> fit(bounds, width, height, padding, map.density()));
    }

    /**
     * The largest zoom at which the box, projected, fits inside width x height pixels less padding on each side,
     * centred on the box's projected middle; facing north, no tilt.
     */
    private static CameraPosition fit(LatLngBounds bounds, int width, int height, int padding, float density) {
        double west = bounds.southwest.longitude;
        double lngSpan = bounds.northeast.longitude - west;
        if (lngSpan < 0) {
            lngSpan += 360.0;
        }
        double ySouth = mercatorY(bounds.southwest.latitude);
        double yNorth = mercatorY(bounds.northeast.latitude);
        double lngFraction = lngSpan / 360.0;
        double latFraction = (yNorth - ySouth) / (2.0 * Math.PI);

        double availableWidth = width - 2.0 * padding;
        double availableHeight = height - 2.0 * padding;
        double worldAtZoomZero = 256.0 * density;
        double zoom = GoogleMap.MAX_ZOOM;
        if (availableWidth <= 0 || availableHeight <= 0) {
            zoom = GoogleMap.MIN_ZOOM;
        } else {
            if (lngFraction > 0) {
                zoom = Math.min(zoom, log2(availableWidth / worldAtZoomZero / lngFraction));
            }
            if (latFraction > 0) {
                zoom = Math.min(zoom, log2(availableHeight / worldAtZoomZero / latFraction));
            }
        }
        LatLng center = new LatLng(latitudeOf((ySouth + yNorth) / 2.0), west + lngSpan / 2.0);
        return new CameraPosition(center, (float) zoom, 0f, 0f);
    }

    private static double mercatorY(double latitude) {
        double lat = Math.toRadians(Math.max(-MAX_MERCATOR_LATITUDE, Math.min(MAX_MERCATOR_LATITUDE, latitude)));
        return Math.log(Math.tan(Math.PI / 4.0 + lat / 2.0));
    }

    private static double latitudeOf(double mercatorY) {
        return Math.toDegrees(2.0 * Math.atan(Math.exp(mercatorY)) - Math.PI / 2.0);
    }

    private static double log2(double value) {
        return Math.log(value) / Math.log(2.0);
    }
}
