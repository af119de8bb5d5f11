/*
 * Builds the fah-connected-device-request XML message, an element with no attributes.
 */
package com.ixtatia.companion.bluetooth.serializer.fitness;

import com.ixtatia.companion.bluetooth.models.XmlMessage;

import java.io.IOException;

public class ConnectedFitnessDeviceRequestSerializer {
    public String xml() throws IOException {
        return XmlMessage.element("fah-connected-device-request");
    }
}
