/*
 * Logs pairing results only between connect and disconnect, which set a flag; callbacks that
 * arrive outside that window are dropped without a trace.
 */
package com.ixtatia.mm.bluetooth.classic

import com.ixtatia.companion.bluetooth.constants.MbEnums
import com.ixtatia.companion.bluetooth.models.VehicleModel
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger

/**
 * Logs the outcome of pairing with the head unit while the classic service is connected.
 */
class BluetoothAuthenticationListener : LifecycleAuthenticationListener {
    /**
     * Volatile, so a change made by connect or disconnect on one thread is seen by a callback
     * running on another.
     */
    @Volatile
    private var connected = false

    override fun connect() {
        connected = true
    }

    override fun disconnect() {
        connected = false
    }

    /**
     * Both arguments may be null; a null vehicle logs its VIN as null rather than failing.
     */
    override fun onSuccess(authState: MbEnums.AuthState?, vehicle: VehicleModel?) {
        if (connected) MyStarLogger.d("Head unit pairing succeeded ($authState) for ${vehicle?.vin}", TAG)
    }

    override fun onFail(authState: MbEnums.AuthState?, vehicle: VehicleModel?) {
        if (connected) MyStarLogger.d("Head unit pairing failed ($authState) for ${vehicle?.vin}", TAG)
    }

    private companion object {
        const val TAG = "BluetoothAuthentication"
    }
}
