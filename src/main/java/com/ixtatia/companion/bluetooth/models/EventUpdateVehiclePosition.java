package com.ixtatia.companion.bluetooth.models;

/**
 * The head unit reports the vehicle position in this format.
 */
public class EventUpdateVehiclePosition {
    private final String format;

    public EventUpdateVehiclePosition(String format) {
        this.format = format;
    }

    public String getFormat() { return format; }
}
