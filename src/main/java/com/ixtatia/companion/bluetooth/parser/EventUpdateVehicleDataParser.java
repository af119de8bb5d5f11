/*
 * Parses an event-update-vehicle-data message at construction. The result is null when the element
 * is absent.
 */
package com.ixtatia.companion.bluetooth.parser;

import com.ixtatia.companion.bluetooth.models.EventUpdateVehicleData;

/**
 * Reads {@code <event-update-vehicle-data type="..." value="..." />}.
 */
public class EventUpdateVehicleDataParser {
    private final EventUpdateVehicleData eventUpdateVehicleData;

    public EventUpdateVehicleDataParser(String message) {
        MessageElements.Element element = MessageElements.first(message, "event-update-vehicle-data");
        // Type and value stay raw text, each null when its attribute is missing.
        eventUpdateVehicleData = element == null ? null : new EventUpdateVehicleData(element.get("type"), element.get("value"));
    }

    public EventUpdateVehicleData getEventUpdateVehicleData() {
        return eventUpdateVehicleData;
    }
}
