package com.ixtatia.companion.bluetooth.models;

/**
 * Asks the head unit for the state of the phone call.
 */
public class CallStatusRequest {
    public String writeXml() {
        return XmlMessage.element("call-status-request");
    }
}
