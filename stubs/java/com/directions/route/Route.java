// Stand-in for com.github.jd-alexander:library (Google-Directions-Android, not served here): a route
// as the list of points it passes through.
package com.directions.route;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class Route {
    private final List<LatLng> points;

    Route(List<LatLng> points) {
        this.points = new ArrayList<>(points);
    }

    public List<LatLng> getPoints() {
        return points;
    }
}
