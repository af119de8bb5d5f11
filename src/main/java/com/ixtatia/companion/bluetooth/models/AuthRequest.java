/*
 * Immutable holder for one pairing request from the head unit: the phase, the request id, the
 * unit's identifier and challenge, and its version, car line, vehicle line and body style.
 */
package com.ixtatia.companion.bluetooth.models;

/**
 * A pairing step that the head unit asks for, with what it tells about itself.
 */
public class AuthRequest {
    /**
     * The phase has no getter and appears only in toString, next to the identifier.
     */
    private final String phase;
    private final String rcaId;
    private final String huIdentifier;
    private final String challenge;
    private final String version;
    private final String carLine;
    private final String vLine;
    private final String bstyle;

    /**
     * All eight values are Strings taken in this fixed order, so swapped arguments compile without
     * a warning and land in the wrong fields.
     */
    public AuthRequest(String phase, String rcaId, String huIdentifier, String challenge, String version, String carLine,
                       String vLine, String bstyle) {
        this.phase = phase;
        this.rcaId = rcaId;
        this.huIdentifier = huIdentifier;
        this.challenge = challenge;
        this.version = version;
        this.carLine = carLine;
        this.vLine = vLine;
        this.bstyle = bstyle;
    }

    public String getRcaId() { return rcaId; }
    public String getHuIdentifier() { return huIdentifier; }
    public String getChallenge() { return challenge; }
    public String getVersion() { return version; }
    public String getCarLine() { return carLine; }
    public String getVLine() { return vLine; }
    public String getBstyle() { return bstyle; }

    @Override
    public String toString() {
        return "AuthRequest(" + phase + ", " + huIdentifier + ")";
    }
}
