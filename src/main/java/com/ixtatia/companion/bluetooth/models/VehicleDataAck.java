/*
 * Builds the acknowledgement for vehicle data: a single empty vehicle-data-ack element whose
 * request attribute is the data type's name, left out when the type is null.
 */
package com.ixtatia.companion.bluetooth.models;

import com.ixtatia.companion.bluetooth.constants.MbEnums;

/**
 * Confirms vehicle data that the head unit sent.
 */
public class VehicleDataAck {
    private final MbEnums.VehicleDataType type;

    public VehicleDataAck(MbEnums.VehicleDataType type) {
        this.type = type;
    }

    public String writeXml() {
        return XmlMessage.element("vehicle-data-ack", "request", type);
    }
}
