package com.ixtatia.companion.bluetooth.models;

import com.ixtatia.companion.bluetooth.constants.MbEnums;

/**
 * Confirms an arrival time that the head unit sent.
 */
public class EtaAck {
    private final MbEnums.EtaResultType result;

    public EtaAck(MbEnums.EtaResultType result) {
        this.result = result;
    }

    public String writeXml() {
        return XmlMessage.element("eta-ack", "result", result);
    }
}
