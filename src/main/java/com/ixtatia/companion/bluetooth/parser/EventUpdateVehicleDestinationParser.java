/*
 * Reads the vehicle's destination position from an update event at construction. The result is
 * null when the element is absent.
 */
package com.ixtatia.companion.bluetooth.parser;

import com.ixtatia.companion.bluetooth.LatLng;

/**
 * Reads {@code <event-update-vehicle-destination lat="..." lon="..." />}.
 */
public class EventUpdateVehicleDestinationParser {
    private final LatLng destination;

    public EventUpdateVehicleDestinationParser(String message) {
        MessageElements.Element element = MessageElements.first(message, "event-update-vehicle-destination");
        // Null when either coordinate is missing. Text that is present but not numeric makes
        // parseDouble throw NumberFormatException.
        destination = element == null || element.get("lat") == null || element.get("lon") == null ? null
                : new LatLng(Double.parseDouble(element.get("lat")), Double.parseDouble(element.get("lon")));
    }

    public LatLng getEventUpdateVehicleDestination() {
        return destination;
    }
}
