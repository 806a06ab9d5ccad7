// Stand-in for com.github.jd-alexander:library (Google-Directions-Android, not served here): why a
// route could not be made.
package com.directions.route;

public class RouteException extends Exception {

    public RouteException(String message) {
        super(message);
    }
}
