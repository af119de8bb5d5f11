/*
 * Writes each pairing outcome, success or failure, to the debug log together with the auth state
 * and the vehicle, and does nothing more, so no app code learns the result through it.
 */
package com.ixtatia.companion.bluetooth.authentication;

import com.ixtatia.companion.bluetooth.constants.MbEnums;
import com.ixtatia.companion.bluetooth.framework.MbLog;
import com.ixtatia.companion.bluetooth.models.VehicleModel;

/**
 * The listener in place while the app sets none: it logs the outcome.
 */
public class AuthenticationListenerImpl implements AuthenticationListener {
    /**
     * The simple class name, AuthenticationListenerImpl, tags every log line.
     */
    private static final String TAG = AuthenticationListenerImpl.class.getSimpleName();

    @Override
    public void onSuccess(MbEnums.AuthState authState, VehicleModel vehicle) {
        MbLog.d(TAG, "Authentication succeeded: " + authState + " " + vehicle);
    }

    @Override
    public void onFail(MbEnums.AuthState authState, VehicleModel vehicle) {
        MbLog.d(TAG, "Authentication failed: " + authState + " " + vehicle);
    }
}
