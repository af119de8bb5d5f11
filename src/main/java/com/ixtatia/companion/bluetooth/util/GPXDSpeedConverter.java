package com.ixtatia.companion.bluetooth.util;

/**
 * Speeds of GPXD messages in km/h; a unit of MPH or M/S is converted, any other is taken as km/h.
 */
public class GPXDSpeedConverter {
    public double toKilometersPerHour(double value, String unit) {
        if ("MPH".equalsIgnoreCase(unit)) {
            return value * 1.609344;
        }
        if ("M/S".equalsIgnoreCase(unit) || "MPS".equalsIgnoreCase(unit)) {
            return value * 3.6;
        }
        return value;
    }
}
