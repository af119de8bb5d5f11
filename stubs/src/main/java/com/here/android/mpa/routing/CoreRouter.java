/*
 * Stand-in for the HERE Mobile SDK 3.x (not served): only the members the map code calls. It renders
 * nothing and keeps the coordinates, markers and routes it is told.
 */
package com.here.android.mpa.routing;

import com.here.android.mpa.common.GeoCoordinate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Answers at once with the route through the plan's waypoints; fewer than two are refused. */
public class CoreRouter implements Router<List<RouteResult>, RoutingError> {

    @Override
    public void calculateRoute(RoutePlan plan, Listener<List<RouteResult>, RoutingError> listener) {
        if (plan.getWaypoints().size() < 2) {
            listener.onCalculateRouteFinished(Collections.<RouteResult>emptyList(), RoutingError.INVALID_PARAMETERS);
            return;
        }
        List<GeoCoordinate> points = new ArrayList<>();
        for (RouteWaypoint waypoint : plan.getWaypoints()) {
            points.add(waypoint.getOriginalPosition());
        }
        listener.onProgress(100);
        listener.onCalculateRouteFinished(Collections.singletonList(new RouteResult(new Route(points))), RoutingError.NONE);
    }

    @Override
    public void cancel() {
    }
}
