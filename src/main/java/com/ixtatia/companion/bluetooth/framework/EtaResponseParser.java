/*
 * Parses once, on construction: the first eta-response element becomes an EtaResponse, its result
 * attribute turned into an EtaResultType.
 */
package com.ixtatia.companion.bluetooth.framework;

import com.ixtatia.companion.bluetooth.constants.MbEnums;
import com.ixtatia.companion.bluetooth.models.EtaResponse;
import com.ixtatia.companion.bluetooth.parser.MessageElements;

/**
 * Reads {@code <eta-response result="TRUE|FALSE" time="..." duration="..." />}.
 */
public class EtaResponseParser {
    private final EtaResponse etaResponse;

    public EtaResponseParser(String message) {
        MessageElements.Element e = MessageElements.first(message, "eta-response");
        // With no eta-response element the response stays null; time and duration are kept as raw
        // text.
        etaResponse = e == null ? null : new EtaResponse(MessageElements.enumValue(MbEnums.EtaResultType.class, e.get("result")),
                e.get("time"), e.get("duration"));
    }

    public EtaResponse getEtaResponse() {
        return etaResponse;
    }
}
