/*
 * Turns a bluetooth status change event into a BluetoothStatus. It throws for a message without
 * that element. Unknown or missing roles become UNKNOWN, so both role getters of the result are
 * never null.
 */
package com.ixtatia.companion.bluetooth.parser;

import com.ixtatia.companion.bluetooth.constants.MbEnums;
import com.ixtatia.companion.bluetooth.models.fitness.BluetoothStatus;

/**
 * Reads {@code <event-bluetooth-status-change device-id="..." device-name="..." phone-role="..."
 * energizing-coach-role="..." />}; an unknown role reads as UNKNOWN.
 */
public class EventBluetoothStatusChangeParser {
    public BluetoothStatus parse(String message) {
        MessageElements.Element element = MessageElements.first(message, "event-bluetooth-status-change");
        if (element == null) {
            throw new IllegalArgumentException("Not a bluetooth status change: " + message);
        }
        // The raw lookup, which is null for a missing attribute or for a name that matches no
        // constant, for example a lower-case "primary".
        MbEnums.PhoneRole phoneRole = MessageElements.enumValue(MbEnums.PhoneRole.class, element.get("phone-role"));
        BluetoothStatus.EnergizingCoachRole coachRole =
                MessageElements.enumValue(BluetoothStatus.EnergizingCoachRole.class, element.get("energizing-coach-role"));
        // device-id and device-name may each be null when absent. The two role fallbacks turn a
        // null into the UNKNOWN constant of the matching enum.
        return new BluetoothStatus(element.get("device-id"), element.get("device-name"),
                phoneRole == null ? MbEnums.PhoneRole.UNKNOWN : phoneRole,
                coachRole == null ? BluetoothStatus.EnergizingCoachRole.UNKNOWN : coachRole);
    }
}
