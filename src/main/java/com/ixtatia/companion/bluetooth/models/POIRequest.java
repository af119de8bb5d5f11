package com.ixtatia.companion.bluetooth.models;

import com.ixtatia.companion.bluetooth.constants.MbEnums;

/**
 * Asks the head unit for its position, destination or waypoints (answered in GPXD), or announces a
 * destination that follows, with the id of an image sent before it.
 */
public class POIRequest {
    private final MbEnums.RequestType requestType;
    private final MbEnums.ActionType action;
    private final String imageId;

    public POIRequest(MbEnums.RequestType requestType) {
        this(requestType, null, null);
    }

    public POIRequest(MbEnums.RequestType requestType, MbEnums.ActionType action, String imageId) {
        this.requestType = requestType;
        this.action = action;
        this.imageId = imageId;
    }

    public MbEnums.RequestType getRequestType() {
        return requestType;
    }

    public String writeXml() {
        return XmlMessage.element("poi-request", "request", requestType,
                "format", requestType == MbEnums.RequestType.SET_DESTINATION ? null : "GPXD",
                "action", action, "image-id", imageId);
    }
}
