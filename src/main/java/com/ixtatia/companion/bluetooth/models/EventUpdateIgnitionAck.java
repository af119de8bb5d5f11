package com.ixtatia.companion.bluetooth.models;

import com.ixtatia.companion.bluetooth.constants.MbEnums;

/**
 * Confirms an ignition change that the head unit reported.
 */
public class EventUpdateIgnitionAck {
    private final MbEnums.EventIgnitionState state;

    public EventUpdateIgnitionAck(MbEnums.EventIgnitionState state) {
        this.state = state;
    }

    public String writeXml() {
        return XmlMessage.element("event-update-ignition-ack", "state", state);
    }
}
