/*
 * Turns the companion manager's callback-based send into one suspending call with a time limit.
 * The result is one of five MBPoiResult outcomes: not connected, success, rejected, an IO error,
 * or a timeout.
 */
package com.ixtatia.mm.bluetooth.classic

import com.ixtatia.companion.api.CompanionManager
import com.ixtatia.companion.bluetooth.models.Poi
import com.ixtatia.mm.bluetooth.MBPoiResult
import java.io.IOException
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Sends a destination to the paired head unit over the classic link and waits for its answer.
 */
class SendToCarBluetoothClassicService(private val timeoutInMillis: Long = DEFAULT_TIMEOUT_IN_MILLIS) {

    suspend fun sendPoi(
        vinOrFin: String?,
        poi: Poi,
        isConnectedToHeadUnit: Boolean,
        companionManager: CompanionManager,
    ): MBPoiResult {
        // Checked before anything is sent, so no timer starts and the manager is never called when
        // the head unit is not connected.
        if (!isConnectedToHeadUnit) return MBPoiResult.NotConnectedToHeadUnit
        // withTimeoutOrNull gives null once the limit passes (30 seconds by default), and the
        // elvis at the end maps that null to Timeout.
        return withTimeoutOrNull(timeoutInMillis) {
            suspendCancellableCoroutine { continuation ->
                try {
                    companionManager.sendPoi(poi, cacheAllowed = false) { success ->
                        if (continuation.isActive) {
                            // isActive stops a resume after the timeout has cancelled the wait or
                            // after an earlier resume. A false success becomes HeadUnitRejected
                            // with no detail.
                            continuation.resume(if (success) MBPoiResult.Success else MBPoiResult.HeadUnitRejected(null))
                        }
                    }
                } catch (e: IOException) {
                    // Only an IOException thrown by the send call is caught. Its message is
                    // prefixed with the VIN or FIN, for example "WDD123: broken pipe".
                    if (continuation.isActive) continuation.resume(MBPoiResult.Error("$vinOrFin: ${e.message}"))
                }
            }
        } ?: MBPoiResult.Timeout
    }

    private companion object {
        const val DEFAULT_TIMEOUT_IN_MILLIS = 30_000L
    }
}
