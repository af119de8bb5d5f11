package com.ixtatia.companion.bluetooth.models.fitness;

import com.ixtatia.companion.bluetooth.constants.MbEnums;

/**
 * Whether a fitness device is connected to the head unit, and the role of this phone.
 */
public class FitnessDeviceResponse {
    private final boolean connected;
    private final MbEnums.PhoneRole phoneRole;

    public FitnessDeviceResponse(boolean connected, MbEnums.PhoneRole phoneRole) {
        this.connected = connected;
        this.phoneRole = phoneRole;
    }

    public boolean isConnected() { return connected; }
    public MbEnums.PhoneRole getPhoneRole() { return phoneRole; }
}
