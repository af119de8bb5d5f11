/*
 * Holds a waypoint's values as given, keeping the coordinates as text rather than numbers; every
 * field is final and set once by the constructor.
 */
package com.ixtatia.companion.bluetooth.framework;

import com.ixtatia.companion.bluetooth.models.WptExtension;

/**
 * A waypoint as the GPXD message carries it: position, names and its GPXD extension.
 */
public class GpxWpt {
    /**
     * Latitude and longitude stay strings, so nothing here formats or parses numbers.
     */
    private final String lat;
    private final String lng;
    private final String appName;
    private final String deviceName;
    private final String destinationName;
    private final WptExtension wptExtension;

    /**
     * Nothing is checked, so any argument may be null.
     */
    public GpxWpt(String lat, String lng, String appName, String deviceName, String destinationName, WptExtension wptExtension) {
        this.lat = lat;
        this.lng = lng;
        this.appName = appName;
        this.deviceName = deviceName;
        this.destinationName = destinationName;
        this.wptExtension = wptExtension;
    }

    public String getLat() { return lat; }
    public String getLng() { return lng; }
    public String getAppName() { return appName; }
    public String getDeviceName() { return deviceName; }
    public String getDestinationName() { return destinationName; }
    /**
     * No field backs the link: it is always null.
     */
    public String getLink() { return null; }
    public WptExtension getWptExtension() { return wptExtension; }
}
