/*
 * Carries the phone's reply to one pairing phase and writes it as a single auth-response element
 * through XmlMessage.element. The three public constructors fill different optional fields and
 * leave the rest null. The first sets neither a PIN nor application data, the second adds a PIN,
 * and the third adds an application id and display name. All three delegate to the private
 * constructor.
 */
package com.ixtatia.companion.bluetooth.models;

import com.ixtatia.companion.bluetooth.constants.MbEnums;

/**
 * The phone's answer to a pairing step: its value (device name, PIN or answered challenge), the app's
 * name and the phone's ids.
 */
public class AuthResponse {
    private final MbEnums.AuthPhaseType phase;
    private final String rcaId;
    private final String value;
    private final String appName;
    private final String pin;
    private final String applicationId;
    private final String displayName;
    private final String deviceId;

    public AuthResponse(MbEnums.AuthPhaseType phase, String rcaId, String value, String appName, String deviceId) {
        this(phase, rcaId, value, appName, null, null, null, deviceId);
    }

    /**
     * This constructor differs from the seven-argument one only by argument count, so a PIN can
     * never end up in the application-id field.
     */
    public AuthResponse(MbEnums.AuthPhaseType phase, String rcaId, String value, String appName, String pin, String deviceId) {
        this(phase, rcaId, value, appName, pin, null, null, deviceId);
    }

    public AuthResponse(MbEnums.AuthPhaseType phase, String rcaId, String value, String appName, String applicationId,
                        String displayName, String deviceId) {
        this(phase, rcaId, value, appName, null, applicationId, displayName, deviceId);
    }

    private AuthResponse(MbEnums.AuthPhaseType phase, String rcaId, String value, String appName, String pin,
                         String applicationId, String displayName, String deviceId) {
        this.phase = phase;
        this.rcaId = rcaId;
        this.value = value;
        this.appName = appName;
        this.pin = pin;
        this.applicationId = applicationId;
        this.displayName = displayName;
        this.deviceId = deviceId;
    }

    public String writeXml(MbEnums.Telematics telematics) {
        // Passes attribute names and values in pairs. The telematics attribute gets the enum's
        // code name, or null when no telematics is given; how null values come out is decided by
        // XmlMessage.element.
        return XmlMessage.element("auth-response", "phase", phase, "rca-id", rcaId, "value", value, "app-name", appName,
                "pin", pin, "application-id", applicationId, "display-name", displayName, "device-id", deviceId,
                "telematics", telematics == null ? null : telematics.getCodeName());
    }
}
