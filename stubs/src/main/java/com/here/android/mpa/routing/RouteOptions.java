/*
 * Stand-in for the HERE Mobile SDK 3.x (not served): only the members the map code calls. It renders
 * nothing and keeps the coordinates, markers and routes it is told.
 */
package com.here.android.mpa.routing;

public class RouteOptions {

    public enum Type { FASTEST, SHORTEST }

    public enum TransportMode { CAR, PEDESTRIAN }

    private Type routeType = Type.FASTEST;
    private TransportMode transportMode = TransportMode.CAR;

    public RouteOptions setRouteType(Type type) {
        this.routeType = type;
        return this;
    }

    public RouteOptions setTransportMode(TransportMode mode) {
        this.transportMode = mode;
        return this;
    }

    public Type getRouteType() { return routeType; }
    public TransportMode getTransportMode() { return transportMode; }
}
