package com.ixtatia.companion.bluetooth.models;

import com.ixtatia.companion.bluetooth.constants.MbEnums;

/**
 * Confirms a POI request; from the head unit with whether it took the destination.
 */
public class POIAck {
    private final MbEnums.POIRequestType request;
    private final MbEnums.POIAckResult result;

    public POIAck(MbEnums.POIRequestType request, MbEnums.POIAckResult result) {
        this.request = request;
        this.result = result;
    }

    public MbEnums.POIRequestType getRequest() { return request; }
    public MbEnums.POIAckResult getResult() { return result; }

    public String writeXml() {
        return XmlMessage.element("poi-ack", "request", request, "result", result);
    }
}
