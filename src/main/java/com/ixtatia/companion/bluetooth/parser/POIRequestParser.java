/*
 * Finds the first poi-request element in a message and builds a POIRequest from its request
 * attribute as a RequestType enum; getRequest returns that, or null when no element was found.
 */
package com.ixtatia.companion.bluetooth.parser;

import com.ixtatia.companion.bluetooth.constants.MbEnums;
import com.ixtatia.companion.bluetooth.models.POIRequest;

/**
 * Reads {@code <poi-request request="..." />} back, as a queued message is.
 */
public class POIRequestParser {
    private final POIRequest request;

    public POIRequestParser(String message) {
        MessageElements.Element element = MessageElements.first(message, "poi-request");
        request = element == null ? null : new POIRequest(MessageElements.enumValue(MbEnums.RequestType.class, element.get("request")));
    }

    public POIRequest getRequest() {
        return request;
    }
}
