/*
 * Turns the callback-based setDestination into a suspending call that returns an MBPoiResult.
 */
package com.ixtatia.mm.bluetooth.lowenergy

import com.ixtatia.mm.bluetooth.MBPoiResult
import com.ixtatia.mm.bluetooth.le.api.ResultListener
import com.ixtatia.mm.bluetooth.le.api.central.CommandResult
import com.ixtatia.mm.bluetooth.le.api.central.navigation.CentralNavigationService
import com.ixtatia.mm.bluetooth.le.api.central.navigation.model.Poi
import com.ixtatia.mm.bluetooth.le.api.central.navigation.model.SetDestinationResult
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Sends a destination through the head unit's navigation service and waits for its answer.
 */
class SendToCarBluetoothLEService(private val timeoutInMillis: Long = DEFAULT_TIMEOUT_IN_MILLIS) {

    /**
     * Checks the connection and the navigation service first, then suspends until either the
     * result listener fires or the command turns out not to have been enqueued.
     */
    suspend fun sendPoi(
        vin: String?,
        sendToCarPoi: Poi,
        isDeviceConnectedToHeadUnit: Boolean,
        centralNavigationService: CentralNavigationService?
    ): MBPoiResult {
        // Checked first, so no command is sent while disconnected.
        if (!isDeviceConnectedToHeadUnit) return MBPoiResult.NotConnectedToHeadUnit
        // The vin is only used in the error text.
        if (centralNavigationService == null) return MBPoiResult.Error("No navigation service for $vin")
        // Resumes only while the continuation is still active, so a listener firing after
        // cancellation or after an earlier resume is ignored.
        return suspendCancellableCoroutine { continuation ->
            val commandResult = centralNavigationService.setDestination(sendToCarPoi, timeoutInMillis, ResultListener { result ->
                if (continuation.isActive) continuation.resume(result.toPoiResult())
            })
            // Any result other than Enqueued ends the wait at once, with the result's text as the
            // error message.
            if (commandResult != CommandResult.Enqueued && continuation.isActive) {
                continuation.resume(MBPoiResult.Error(commandResult.toString()))
            }
        }
    }

    /**
     * Success and Timeout map one to one, while an Error carries the name of its poiResult, for
     * example REJECTED.
     */
    private fun SetDestinationResult.toPoiResult(): MBPoiResult = when (this) {
        is SetDestinationResult.Success -> MBPoiResult.Success
        is SetDestinationResult.Timeout -> MBPoiResult.Timeout
        is SetDestinationResult.Error -> MBPoiResult.HeadUnitRejected(poiResult.name)
    }

    private companion object {
        /**
         * 30,000 ms, passed to setDestination as its timeout unless the constructor is given
         * another value.
         */
        const val DEFAULT_TIMEOUT_IN_MILLIS = 30_000L
    }
}
