/*
 * Parses a call-status-response at construction. getCallStatusResponse is null when the element is
 * absent or the message is malformed.
 */
package com.ixtatia.companion.bluetooth.parser;

import com.ixtatia.companion.bluetooth.models.CallStatusResponse;

/**
 * Reads {@code <call-status-response state="..." />}.
 */
public class CallStatusResponseParser {
    private final CallStatusResponse callStatusResponse;

    public CallStatusResponseParser(String message) {
        MessageElements.Element element = MessageElements.first(message, "call-status-response");
        // The state goes in as raw text, and as null when the attribute is missing.
        callStatusResponse = element == null ? null : new CallStatusResponse(element.get("state"));
    }

    public CallStatusResponse getCallStatusResponse() {
        return callStatusResponse;
    }
}
