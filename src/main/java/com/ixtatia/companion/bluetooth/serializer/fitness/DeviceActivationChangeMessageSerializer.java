/*
 * Builds the fah-device-activation-change XML message from a message's device id and activation
 * flag plus the given telematics' code name.
 */
package com.ixtatia.companion.bluetooth.serializer.fitness;

import com.ixtatia.companion.bluetooth.constants.MbEnums;
import com.ixtatia.companion.bluetooth.models.XmlMessage;
import com.ixtatia.companion.bluetooth.models.fitness.DeviceActivationChangeMessage;

import java.io.IOException;

public class DeviceActivationChangeMessageSerializer {
    public String xml(DeviceActivationChangeMessage message, MbEnums.Telematics telematics) throws IOException {
        // The flag is written as the upper-case text TRUE or FALSE.
        return XmlMessage.element("fah-device-activation-change", "device-id", message.getDeviceId(),
                "activated", message.isActivated() ? "TRUE" : "FALSE", "telematics", telematics.getCodeName());
    }
}
