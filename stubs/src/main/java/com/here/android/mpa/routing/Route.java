/*
 * Stand-in for the HERE Mobile SDK 3.x (not served): only the members the map code calls. It renders
 * nothing and keeps the coordinates, markers and routes it is told.
 */
package com.here.android.mpa.routing;

import com.here.android.mpa.common.GeoCoordinate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The waypoints it was planned through, joined by straight lines: the length is that of the lines,
 * there are no maneuvers, and without traffic data the travel time is not known (0).
 */
public class Route {
    public static final int WHOLE_ROUTE = Integer.MAX_VALUE;

    private final List<GeoCoordinate> routeGeometry;

    public Route(List<GeoCoordinate> routeGeometry) {
        this.routeGeometry = new ArrayList<>(routeGeometry);
    }

    public List<GeoCoordinate> getRouteGeometry() { return Collections.unmodifiableList(routeGeometry); }

    public List<Maneuver> getManeuvers() { return new ArrayList<>(); }

    /** Metres along the lines. */
    public int getLength() {
        double length = 0;
        for (int i = 1; i < routeGeometry.size(); i++) {
            length += routeGeometry.get(i - 1).distanceTo(routeGeometry.get(i));
        }
        return (int) Math.round(length);
    }

    public RouteTta getTtaIncludingTraffic(int subleg) {
        return new RouteTta(0);
    }
}
