package com.ixtatia.companion.bluetooth.external;

import com.ixtatia.companion.bluetooth.LatLng;

/**
 * Where the vehicle is, and its speed in km/h when the head unit sent one.
 */
public class CarLocationResponse {
    private final LatLng location;
    private final Double speed;

    public CarLocationResponse(LatLng location, Double speed) {
        this.location = location;
        this.speed = speed;
    }

    public LatLng getLocation() { return location; }
    public Double getSpeed() { return speed; }

    @Override
    public String toString() {
        return "CarLocationResponse(" + location + ", " + speed + " km/h)";
    }
}
