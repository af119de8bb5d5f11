package com.ixtatia.companion.bluetooth.models.fitness;

/**
 * Switches this phone as a fitness device on or off.
 */
public class DeviceActivationChangeMessage {
    private final String deviceId;
    private final boolean activated;

    public DeviceActivationChangeMessage(String deviceId, boolean activated) {
        this.deviceId = deviceId;
        this.activated = activated;
    }

    public String getDeviceId() { return deviceId; }
    public boolean isActivated() { return activated; }
}
