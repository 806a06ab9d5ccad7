// Stand-in for com.github.jd-alexander:library (Google-Directions-Android, not served here): no
// route server is reachable here, so the route found runs straight through the waypoints in order,
// whatever the travel mode, avoid kinds or alternatives asked for.
package com.directions.route;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Routing extends AbstractRouting {
    private final List<LatLng> waypoints;

    private Routing(Builder builder) {
        super(builder.listener);
        waypoints = new ArrayList<>(builder.waypoints);
    }

    @Override
    protected Route findRoute() throws RouteException {
        for (LatLng waypoint : waypoints) {
            if (waypoint == null) {
                throw new RouteException("A waypoint is missing");
            }
        }
        return new Route(waypoints);
    }

    /**
     * Travel mode, avoid kinds and alternatives describe the request; a straight route does not
     * depend on them.
     */
    public static class Builder {
        private TravelMode travelMode = TravelMode.DRIVING;
        private final List<AvoidKind> avoidKinds = new ArrayList<>();
        private RoutingListener listener;
        private boolean alternativeRoutes;
        private final List<LatLng> waypoints = new ArrayList<>();

        public Builder travelMode(TravelMode travelMode) {
            this.travelMode = travelMode;
            return this;
        }

        public Builder avoid(AvoidKind... avoids) {
            avoidKinds.addAll(Arrays.asList(avoids));
            return this;
        }

        public Builder withListener(RoutingListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder alternativeRoutes(boolean alternativeRoutes) {
            this.alternativeRoutes = alternativeRoutes;
            return this;
        }

        public Builder waypoints(LatLng... points) {
            waypoints.clear();
            waypoints.addAll(Arrays.asList(points));
            return this;
        }

        /**
         * Needs at least two waypoints.
         */
        public Routing build() {
            if (waypoints.size() < 2) {
                throw new IllegalArgumentException("Must supply at least two waypoints to route between.");
            }
            return new Routing(this);
        }
    }
}
