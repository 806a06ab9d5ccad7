// Stand-in for com.github.jd-alexander:library (Google-Directions-Android, not served here): runs a
// routing request and reports it to the listener on the main thread. No route server is reachable
// here, so the subclass makes the route itself.
package com.directions.route;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

public abstract class AbstractRouting {

    /** Only the modes and avoid kinds the app uses. */
    public enum TravelMode {
        DRIVING
    }

    public enum AvoidKind {
        TOLLS
    }

    private final RoutingListener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    protected AbstractRouting(RoutingListener listener) {
        this.listener = listener;
    }

    /**
     * The route for this request, or a RouteException saying why there is none.
     */
    protected abstract Route findRoute() throws RouteException;

    /**
     * Posts onRoutingStart, then onRoutingSuccess with the one route found (index 0) or
     * onRoutingFailure.
     */
    public void execute() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                listener.onRoutingStart();
                Route route;
                try {
                    route = findRoute();
                } catch (RouteException e) {
                    listener.onRoutingFailure(e);
                    return;
                }
                ArrayList<Route> routes = new ArrayList<>();
                routes.add(route);
                listener.onRoutingSuccess(routes, 0);
            }
        });
    }
}
