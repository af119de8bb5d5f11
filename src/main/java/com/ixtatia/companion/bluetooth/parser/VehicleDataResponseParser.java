/*
 * Parses the first vehicle-data-response element into a VehicleDataResponse of its request type
 * and value, and builds the ack that answers it from that type.
 */
package com.ixtatia.companion.bluetooth.parser;

import com.ixtatia.companion.bluetooth.constants.MbEnums;
import com.ixtatia.companion.bluetooth.models.VehicleDataAck;
import com.ixtatia.companion.bluetooth.models.VehicleDataResponse;

/**
 * Reads {@code <vehicle-data-response request="RANGE_INFO" value="..." />}, and makes its ack.
 */
public class VehicleDataResponseParser {
    private final VehicleDataResponse response;

    public VehicleDataResponseParser(String message) {
        MessageElements.Element element = MessageElements.first(message, "vehicle-data-response");
        MbEnums.VehicleDataType type = element == null ? null : MessageElements.enumValue(MbEnums.VehicleDataType.class, element.get("request"));
        // The response stays null both when no element is found and when the request attribute
        // yields no VehicleDataType.
        response = type == null ? null : new VehicleDataResponse(type, element.get("value"));
    }

    public VehicleDataResponse getVehicleDataResponse() {
        return response;
    }

    /**
     * An ack is built on every call, even without a response; its type is then null.
     */
    public VehicleDataAck getVehicleDataAck() {
        return new VehicleDataAck(response == null ? null : response.getType());
    }
}
