/*
 * Stand-in for the HERE Mobile SDK 3.x (not served): only the members the map code calls. It renders
 * nothing and keeps the coordinates, markers and routes it is told.
 */
package com.here.android.mpa.routing;

public class RouteResult {
    private final Route route;

    public RouteResult(Route route) {
        this.route = route;
    }

    public Route getRoute() { return route; }
}
