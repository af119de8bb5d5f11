/*
 * Turns a GPXD message into a position and an optional speed by walking its parsed elements once;
 * the speed goes through the injected converter, and a message without a usable waypoint is
 * refused.
 */
package com.ixtatia.companion.bluetooth.external;

import com.ixtatia.companion.bluetooth.LatLng;
import com.ixtatia.companion.bluetooth.parser.MessageElements;
import com.ixtatia.companion.bluetooth.util.GPXDSpeedConverter;

/**
 * Reads the vehicle position from a GPXD message: the waypoint and its gpxd:Speed (Value, Unit).
 */
public class CarLocationResponseMapper {
    private final GPXDSpeedConverter speedConverter;

    public CarLocationResponseMapper(GPXDSpeedConverter speedConverter) {
        this.speedConverter = speedConverter;
    }

    public CarLocationResponse map(String message) {
        LatLng location = null;
        Double speed = null;
        for (MessageElements.Element element : MessageElements.parse(message)) {
            // Any element whose name ends in wpt, such as gpxd:wpt, counts if it has both lat and
            // lon; a later one replaces an earlier one.
            if (element.name.endsWith("wpt") && element.get("lat") != null && element.get("lon") != null) {
                // Text that is not a number makes parseDouble throw NumberFormatException.
                location = new LatLng(Double.parseDouble(element.get("lat")), Double.parseDouble(element.get("lon")));
            } else if (element.name.equals("gpxd:Speed") && element.get("Value") != null) {
                // The Unit attribute may be absent and is then passed on as null.
                speed = speedConverter.toKilometersPerHour(Double.parseDouble(element.get("Value")), element.get("Unit"));
            }
        }
        // Speed may stay null, but without a position the message is rejected.
        if (location == null) {
            throw new IllegalArgumentException("No position in message: " + message);
        }
        return new CarLocationResponse(location, speed);
    }
}
