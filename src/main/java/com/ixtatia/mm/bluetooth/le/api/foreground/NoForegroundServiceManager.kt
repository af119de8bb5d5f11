package com.ixtatia.mm.bluetooth.le.api.foreground

import android.content.Context

import com.ixtatia.mm.bluetooth.le.api.log.BleLogger

/**
 * Foreground service manager that never starts or stops a foreground service; it only logs the request.
 */
object NoForegroundServiceManager : ForegroundServiceManager {
    /**
     * The context is never used; start and stop only log, so they may be called in any order or
     * repeated.
     */
    override fun startForegroundService(context: Context) {
        BleLogger.i("Ignoring start foreground service. NoForegroundServiceManager is in use", "NoForegroundServiceManager")
    }

    override fun stopForegroundService() {
        BleLogger.i("Ignoring stop foreground service. Reason: NoForegroundServiceManager is in use", "NoForegroundServiceManager")
    }
}
