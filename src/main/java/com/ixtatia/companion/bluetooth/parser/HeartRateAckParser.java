/*
 * Parses a heart rate ack on demand, and throws when the element is missing.
 */
package com.ixtatia.companion.bluetooth.parser;

import com.ixtatia.companion.bluetooth.models.fitness.HeartRateAck;

/**
 * Reads {@code <fah-heart-rate-ack result="TRUE|FALSE" />}.
 */
public class HeartRateAckParser {
    public HeartRateAck parse(String message) {
        MessageElements.Element element = MessageElements.first(message, "fah-heart-rate-ack");
        if (element == null) {
            throw new IllegalArgumentException("Not a heart rate ack: " + message);
        }
        // Success only for the exact text "TRUE".
        return new HeartRateAck("TRUE".equals(element.get("result")));
    }
}
