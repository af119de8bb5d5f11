/*
 * Finds the first poi-ack element in a message and turns its request and result attributes into a
 * POIAck of two enum values, built once in the constructor and returned by getPOIAck.
 */
package com.ixtatia.companion.bluetooth.parser;

import com.ixtatia.companion.bluetooth.constants.MbEnums;
import com.ixtatia.companion.bluetooth.models.POIAck;

/**
 * Reads {@code <poi-ack request="..." result="TRUE|FALSE" />}.
 */
public class POIAckParser {
    private final POIAck poiAck;

    public POIAckParser(String message) {
        MessageElements.Element element = MessageElements.first(message, "poi-ack");
        poiAck = element == null ? null : new POIAck(MessageElements.enumValue(MbEnums.POIRequestType.class, element.get("request")),
                MessageElements.enumValue(MbEnums.POIAckResult.class, element.get("result")));
    }

    public POIAck getPOIAck() {
        return poiAck;
    }
}
