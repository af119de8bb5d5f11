package com.ixtatia.companion.bluetooth.models;

/**
 * Asks the head unit for the arrival time of the active route.
 */
public class EtaRequest {
    public String writeXml() {
        return XmlMessage.element("eta-request");
    }
}
