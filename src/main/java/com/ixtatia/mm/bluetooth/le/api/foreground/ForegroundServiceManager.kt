package com.ixtatia.mm.bluetooth.le.api.foreground

import android.content.Context

/**
 * Starts and stops the foreground service that keeps the connection alive while the app is in the background.
 */
interface ForegroundServiceManager {
    fun startForegroundService(context: Context)

    fun stopForegroundService()
}
