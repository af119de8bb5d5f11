package com.ixtatia.companion.bluetooth.models.fitness;

/**
 * Activates fitness functions of the head unit for a fitness device, from this phone.
 */
public class ActivationMessage {
    private final String identifier;
    private final String deviceId;

    public ActivationMessage(String identifier, String deviceId) {
        this.identifier = identifier;
        this.deviceId = deviceId;
    }

    public String getIdentifier() { return identifier; }
    public String getDeviceId() { return deviceId; }
}
