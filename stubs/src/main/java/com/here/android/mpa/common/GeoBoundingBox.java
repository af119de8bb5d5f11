/*
 * Stand-in for the HERE Mobile SDK 3.x (not served): only the members the map code calls. It renders
 * nothing and keeps the coordinates, markers and routes it is told.
 */
package com.here.android.mpa.common;

import java.util.List;

public class GeoBoundingBox {
    private GeoCoordinate topLeft;
    private GeoCoordinate bottomRight;

    public GeoBoundingBox(GeoCoordinate topLeft, GeoCoordinate bottomRight) {
        this.topLeft = topLeft;
        this.bottomRight = bottomRight;
    }

    /** The smallest box holding all the coordinates, null for none. */
    public static GeoBoundingBox getBoundingBoxContainingGeoCoordinates(List<GeoCoordinate> coordinates) {
        if (coordinates == null || coordinates.isEmpty()) {
            return null;
        }
        double north = -90, south = 90, west = 180, east = -180;
        for (GeoCoordinate c : coordinates) {
            north = Math.max(north, c.getLatitude());
            south = Math.min(south, c.getLatitude());
            west = Math.min(west, c.getLongitude());
            east = Math.max(east, c.getLongitude());
        }
        return new GeoBoundingBox(new GeoCoordinate(north, west), new GeoCoordinate(south, east));
    }

    public GeoCoordinate getTopLeft() {
        return topLeft;
    }

    public GeoCoordinate getBottomRight() {
        return bottomRight;
    }

    public GeoCoordinate getCenter() {
        return new GeoCoordinate((topLeft.getLatitude() + bottomRight.getLatitude()) / 2,
                (topLeft.getLongitude() + bottomRight.getLongitude()) / 2);
    }

    /** Width times height in square metres. */
    public double getAreaSize() {
        double width = topLeft.distanceTo(new GeoCoordinate(topLeft.getLatitude(), bottomRight.getLongitude()));
        double height = topLeft.distanceTo(new GeoCoordinate(bottomRight.getLatitude(), topLeft.getLongitude()));
        return width * height;
    }

    /** Widens the box by the given metres in latitude and longitude, half on each side. */
    public void expand(float latitudeMeters, float longitudeMeters) {
        double dLat = latitudeMeters / 2 / 111_320.0;
        double dLon = longitudeMeters / 2 / (111_320.0 * Math.max(Math.cos(Math.toRadians(getCenter().getLatitude())), 1e-6));
        topLeft = new GeoCoordinate(topLeft.getLatitude() + dLat, topLeft.getLongitude() - dLon);
        bottomRight = new GeoCoordinate(bottomRight.getLatitude() - dLat, bottomRight.getLongitude() + dLon);
    }
}
