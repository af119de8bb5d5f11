package com.ixtatia.companion.bluetooth.models;

import com.ixtatia.companion.bluetooth.constants.MbEnums;

/**
 * One kind of vehicle data from the head unit, as its raw text.
 */
public class VehicleDataResponse {
    private final MbEnums.VehicleDataType type;
    private final String response;

    public VehicleDataResponse(MbEnums.VehicleDataType type, String response) {
        this.type = type;
        this.response = response;
    }

    public MbEnums.VehicleDataType getType() { return type; }
    public String getResponse() { return response; }
}
