package com.ixtatia.companion.bluetooth.models;

import java.io.Serializable;

/**
 * A vehicle value that the head unit reported on its own: its kind and raw text.
 */
public class EventUpdateVehicleData implements Serializable {
    private final String type;
    private final String value;

    public EventUpdateVehicleData(String type, String value) {
        this.type = type;
        this.value = value;
    }

    public String getType() { return type; }
    public String getValue() { return value; }
}
