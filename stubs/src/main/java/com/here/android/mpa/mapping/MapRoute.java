/*
 * Stand-in for the HERE Mobile SDK 3.x (not served): only the members the map code calls. It renders
 * nothing and keeps the coordinates, markers and routes it is told.
 */
package com.here.android.mpa.mapping;

import com.here.android.mpa.routing.Route;

public class MapRoute extends MapObject {
    private final Route route;
    private int color;

    public MapRoute(Route route) {
        this.route = route;
    }

    public Route getRoute() { return route; }
    public int getColor() { return color; }
    public void setColor(int color) { this.color = color; }
}
