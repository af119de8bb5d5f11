/*
 * Builds the fah-heart-rate XML message from a message's device id, heart rate and timestamp plus
 * the given telematics' code name.
 */
package com.ixtatia.companion.bluetooth.serializer.fitness;

import com.ixtatia.companion.bluetooth.constants.MbEnums;
import com.ixtatia.companion.bluetooth.models.XmlMessage;
import com.ixtatia.companion.bluetooth.models.fitness.HeartRateMessage;
import com.ixtatia.companion.bluetooth.util.Iso8601DateTimeFormatter;

import java.io.IOException;

public class HeartRateMessageSerializer {
    /**
     * The timestamp text, ISO 8601 with its offset, comes from this injected formatter rather than
     * being formatted here.
     */
    private final Iso8601DateTimeFormatter formatter;

    public HeartRateMessageSerializer(Iso8601DateTimeFormatter formatter) {
        this.formatter = formatter;
    }

    public String xml(HeartRateMessage message, MbEnums.Telematics telematics) throws IOException {
        return XmlMessage.element("fah-heart-rate", "device-id", message.getDeviceId(), "value", message.getHeartRate(),
                "timestamp", formatter.format(message.getTimestamp()), "telematics", telematics.getCodeName());
    }
}
