/*
 * Builds the fah-activation XML message from an ActivationMessage's identifier and device id plus
 * the code name of the given telematics, passed as attribute name and value pairs.
 */
package com.ixtatia.companion.bluetooth.serializer.fitness;

import com.ixtatia.companion.bluetooth.constants.MbEnums;
import com.ixtatia.companion.bluetooth.models.XmlMessage;
import com.ixtatia.companion.bluetooth.models.fitness.ActivationMessage;

import java.io.IOException;

public class ActivationMessageSerializer {
    public String xml(ActivationMessage message, MbEnums.Telematics telematics) throws IOException {
        return XmlMessage.element("fah-activation", "identifier", message.getIdentifier(), "device-id", message.getDeviceId(),
                "telematics", telematics.getCodeName());
    }
}
