package com.ixtatia.companion.bluetooth.authentication;

import com.ixtatia.companion.bluetooth.constants.MbEnums;
import com.ixtatia.companion.bluetooth.models.VehicleModel;

/**
 * Learns how pairing with a head unit ended: the vehicle on success, the failing state otherwise.
 */
public interface AuthenticationListener {
    void onSuccess(MbEnums.AuthState authState, VehicleModel vehicle);

    void onFail(MbEnums.AuthState authState, VehicleModel vehicle);
}
