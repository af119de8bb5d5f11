/*
 * Parses a fitness activation ack on demand, and throws when the element is missing.
 */
package com.ixtatia.companion.bluetooth.parser;

import com.ixtatia.companion.bluetooth.models.fitness.FitnessActivationAck;

/**
 * Reads {@code <fah-activation-ack result="TRUE|FALSE" />}.
 */
public class FitnessActivationAckParser {
    public FitnessActivationAck parse(String message) {
        MessageElements.Element element = MessageElements.first(message, "fah-activation-ack");
        if (element == null) {
            throw new IllegalArgumentException("Not a fitness activation ack: " + message);
        }
        // Only the exact text "TRUE" counts as success; any other value, or none, gives false.
        return new FitnessActivationAck("TRUE".equals(element.get("result")));
    }
}
