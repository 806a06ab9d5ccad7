package com.jalvanex.consumer.utils;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Camera moves, marker movement and the route line drawn between booking points.
 */
public class MapUtils {

    private static final double METERS_PER_DEGREE_LATITUDE = 111320.0;
    private static final long MARKER_MOVE_DURATION = 1000;
    private static final long ROUTE_DRAW_DURATION = 1500;
    private static final int ROUTE_COLOR = Color.parseColor("#3F51B5");
    private static final float ROUTE_WIDTH_DP = 4f;
    private static final float CAMERA_PADDING_DP = 48f;
    private static final float SINGLE_POINT_ZOOM = 16f;

    /**
     * Moves the camera so every point fits in a map of width x height pixels, with a 48 dp margin
     * (at most a quarter of the shorter side). A map not laid out yet (size 0) is centred on the
     * points instead.
     */
    public static void centerCamera(Context context, GoogleMap map, ArrayList<LatLng> points, int width, int height) {
        if (map == null || points == null || points.isEmpty()) {
            return;
        }
        LatLngBounds bounds = boundsOf(points);
        CameraUpdate update;
        if (width > 0 && height > 0) {
            float density = context.getResources().getDisplayMetrics().density;
            int padding = Math.min((int) (CAMERA_PADDING_DP * density), Math.min(width, height) / 4);
            update = CameraUpdateFactory.newLatLngBounds(bounds, width, height, padding);
        } else {
            update = CameraUpdateFactory.newLatLng(bounds.getCenter());
        }
        map.animateCamera(update);
    }

    /**
     * With drawRoute, draws a line that grows from the first point through the others to the
     * last, and leaves the camera where it is. Without it, eases the camera to the points: one
     * point is shown close up, several are fitted into the map. Null points (an end not known
     * yet) are left out.
     */
    public static void fancyAnimation(GoogleMap map, boolean drawRoute, LatLng... points) {
        if (points != null) {
            List<LatLng> known = new ArrayList<>(Arrays.asList(points));
            known.removeAll(Arrays.asList((LatLng) null));
            points = known.toArray(new LatLng[0]);
        }
        if (map == null || points == null || points.length == 0) {
            return;
        }
        if (drawRoute) {
            if (points.length > 1) {
                drawRoute(map, points);
            }
            return;
        }
        if (points.length == 1) {
            map.animateCamera(CameraUpdateFactory.newLatLngZoom(points[0], SINGLE_POINT_ZOOM));
            return;
        }
        LatLngBounds bounds = boundsOf(Arrays.asList(points));
        try {
            map.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 0));
        } catch (IllegalStateException e) {
            // The map has no size yet, so a fit cannot be worked out; centre on the points.
            map.animateCamera(CameraUpdateFactory.newLatLng(bounds.getCenter()));
        }
    }

    /**
     * The point metersEast east and metersNorth north of from; negative values go west and south.
     */
    public static LatLng move(LatLng from, double metersEast, double metersNorth) {
        double latitude = from.latitude + metersNorth / METERS_PER_DEGREE_LATITUDE;
        double metersPerDegreeLongitude = METERS_PER_DEGREE_LATITUDE * Math.cos(Math.toRadians(from.latitude));
        double longitude = from.longitude;
        if (metersPerDegreeLongitude > 0) {
            longitude += metersEast / metersPerDegreeLongitude;
        }
        return new LatLng(latitude, longitude);
    }

    /**
     * Slides the marker to destination over a second instead of jumping there.
     */
    public static void moveMarker(final Marker marker, final LatLng destination) {
        if (marker == null || destination == null) {
            return;
        }
        final LatLng start = marker.getPosition();
        if (start == null || start.equals(destination)) {
            marker.setPosition(destination);
            return;
        }
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(MARKER_MOVE_DURATION);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                marker.setPosition(interpolate(start, destination, animation.getAnimatedFraction()));
            }
        });
        animator.start();
    }

    private static void drawRoute(GoogleMap map, final LatLng[] points) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        final Polyline polyline = map.addPolyline(new PolylineOptions()
                .add(points[0])
                .color(ROUTE_COLOR)
                .width(ROUTE_WIDTH_DP * density));
        ValueAnimator animator = ValueAnimator.ofFloat(0f, points.length - 1);
        animator.setDuration(ROUTE_DRAW_DURATION);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float progress = (float) animation.getAnimatedValue();
                int reached = (int) Math.floor(progress);
                List<LatLng> drawn = new ArrayList<>();
                for (int i = 0; i <= reached && i < points.length; i++) {
                    drawn.add(points[i]);
                }
                if (reached < points.length - 1) {
                    drawn.add(interpolate(points[reached], points[reached + 1], progress - reached));
                }
                polyline.setPoints(drawn);
            }
        });
        animator.start();
    }

    private static LatLngBounds boundsOf(List<LatLng> points) {
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (LatLng point : points) {
            builder.include(point);
        }
        return builder.build();
    }

    private static LatLng interpolate(LatLng from, LatLng to, float fraction) {
        double latitude = from.latitude + (to.latitude - from.latitude) * fraction;
        double longitude = from.longitude + (to.longitude - from.longitude) * fraction;
        return new LatLng(latitude, longitude);
    }
}
