/*
 * Reads a generic pop-up answer into a GenericPopUpResponse of its id and result attributes, taken
 * as they stand; getResponse is null when neither element name occurs.
 */
package com.ixtatia.companion.bluetooth.parser;

import com.ixtatia.companion.bluetooth.models.GenericPopUpResponse;

/**
 * Reads {@code <response-generic-pop-up id="..." result="..." />}, or the same as return-generic-pop-up.
 */
public class ResponseGenericPopUpParser {
    private final GenericPopUpResponse response;

    public ResponseGenericPopUpParser(String message) {
        MessageElements.Element element = MessageElements.first(message, "response-generic-pop-up");
        // The return- spelling is tried only when no response- element is found.
        if (element == null) {
            element = MessageElements.first(message, "return-generic-pop-up");
        }
        response = element == null ? null : new GenericPopUpResponse(element.get("id"), element.get("result"));
    }

    public GenericPopUpResponse getResponse() {
        return response;
    }
}
