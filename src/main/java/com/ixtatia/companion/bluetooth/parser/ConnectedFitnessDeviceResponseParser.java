/*
 * Parses the connected fitness device answer on demand. Unlike the constructor-style parsers, it
 * throws when the expected element is missing.
 */
package com.ixtatia.companion.bluetooth.parser;

import com.ixtatia.companion.bluetooth.constants.MbEnums;
import com.ixtatia.companion.bluetooth.models.fitness.FitnessDeviceResponse;

/**
 * Reads {@code <fah-connected-device-response-ack connected="TRUE|FALSE" phone-role="..." />}.
 */
public class ConnectedFitnessDeviceResponseParser {
    public FitnessDeviceResponse parse(String message) {
        MessageElements.Element element = MessageElements.first(message, "fah-connected-device-response-ack");
        // A malformed message also lands here, because MessageElements then yields no elements.
        if (element == null) {
            throw new IllegalArgumentException("Not a connected fitness device response: " + message);
        }
        // Only the exact text "TRUE" counts as connected, so "true" or a missing attribute gives
        // false. An unknown phone role becomes null.
        return new FitnessDeviceResponse("TRUE".equals(element.get("connected")),
                MessageElements.enumValue(MbEnums.PhoneRole.class, element.get("phone-role")));
    }
}
