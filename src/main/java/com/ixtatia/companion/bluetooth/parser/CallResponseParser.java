/*
 * Parses a call-response message at construction. getCallResponse is null when no call-response
 * element is found, or when the message is not well-formed XML.
 */
package com.ixtatia.companion.bluetooth.parser;

import com.ixtatia.companion.bluetooth.models.CallResponse;

/**
 * Reads {@code <call-response request="..." status="TRUE|FALSE" />}.
 */
public class CallResponseParser {
    private final CallResponse callResponse;

    public CallResponseParser(String message) {
        MessageElements.Element element = MessageElements.first(message, "call-response");
        // request must be an integer: a missing or non-numeric value makes parseInt throw
        // NumberFormatException. An unknown status becomes a null Status.
        callResponse = element == null ? null : new CallResponse(Integer.parseInt(element.get("request")),
                MessageElements.enumValue(CallResponse.Status.class, element.get("status")));
    }

    public CallResponse getCallResponse() {
        return callResponse;
    }
}
