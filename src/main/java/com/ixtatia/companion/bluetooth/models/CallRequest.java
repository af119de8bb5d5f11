package com.ixtatia.companion.bluetooth.models;

/**
 * Asks the head unit to call a number.
 */
public class CallRequest {
    private final String phoneNumber;

    public CallRequest(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String writeXml() {
        return XmlMessage.element("call-request", "number", phoneNumber);
    }
}
