/*
 * Immutable holder for the head unit's arrival estimate: a result type from MbEnums, plus the
 * arrival time and the remaining duration, both kept as unparsed Strings.
 */
package com.ixtatia.companion.bluetooth.models;

import com.ixtatia.companion.bluetooth.constants.MbEnums;

/**
 * The arrival time of the active route, and the time and distance left.
 */
public class EtaResponse {
    private final MbEnums.EtaResultType etaResultType;
    private final String etaTime;
    private final String etaDuration;

    /**
     * Null values are stored as given; the getters return exactly what was passed in.
     */
    public EtaResponse(MbEnums.EtaResultType etaResultType, String etaTime, String etaDuration) {
        this.etaResultType = etaResultType;
        this.etaTime = etaTime;
        this.etaDuration = etaDuration;
    }

    public MbEnums.EtaResultType getEtaResultType() { return etaResultType; }
    public String getEtaTime() { return etaTime; }
    public String getEtaDuration() { return etaDuration; }
}
