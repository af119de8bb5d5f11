package com.ixtatia.companion.bluetooth.models;

import com.ixtatia.companion.bluetooth.constants.MbEnums;

/**
 * Asks the head unit for one kind of vehicle data.
 */
public class VehicleDataRequest {
    private final MbEnums.VehicleDataType type;

    public VehicleDataRequest(MbEnums.VehicleDataType type) {
        this.type = type;
    }

    public String writeXml() {
        return XmlMessage.element("vehicle-data-request", "request", type);
    }
}
