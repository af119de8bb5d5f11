package com.ixtatia.companion.bluetooth.models.fitness;

import com.ixtatia.companion.bluetooth.constants.MbEnums;

/**
 * A phone connected to the head unit changed: its id or name, its role and its role for the
 * energizing coach.
 */
public class BluetoothStatus {
    private final String deviceId;
    private final String deviceName;
    private final MbEnums.PhoneRole phoneRole;
    private final EnergizingCoachRole energizingCoachRole;

    public BluetoothStatus(String deviceId, String deviceName, MbEnums.PhoneRole phoneRole, EnergizingCoachRole energizingCoachRole) {
        this.deviceId = deviceId;
        this.deviceName = deviceName;
        this.phoneRole = phoneRole;
        this.energizingCoachRole = energizingCoachRole;
    }

    public String getDeviceId() { return deviceId; }
    public String getDeviceName() { return deviceName; }
    public MbEnums.PhoneRole getPhoneRole() { return phoneRole; }
    public EnergizingCoachRole getEnergizingCoachRole() { return energizingCoachRole; }

    public enum EnergizingCoachRole { PRIMARY, SECONDARY, UNKNOWN }
}
