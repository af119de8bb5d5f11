/*
 * Holds a final latitude and longitude pair; being Serializable, it can be put into an Intent or
 * Bundle as an extra.
 */
package com.ixtatia.companion.bluetooth;

import java.io.Serializable;

/**
 * A position in degrees.
 */
public class LatLng implements Serializable {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public String toString() {
        // For 48.1 and 11.5 this gives LatLng(48.1, 11.5).
        return "LatLng(" + latitude + ", " + longitude + ")";
    }
}
