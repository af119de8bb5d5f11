/*
 * Each start gets its own single-thread scheduler whose task makes a blocking request and calls
 * the listener on that scheduler's thread. Start and cancel are synchronized on the instance, so
 * replacing and stopping cannot interleave.
 */
package com.ixtatia.mmparkinglib.realtime

import com.ixtatia.mmparkinglib.AuthenticationTokenEnum
import com.ixtatia.mmparkinglib.realtime.interfaces.RealTimeParkingDataNotifier
import com.ixtatia.mmparkinglib.realtime.network.RealTimeParkingService
import com.ixtatia.mmparkinglib.shared.network.ParkingClientBuilder
import com.ixtatia.mmparkinglib.shared.network.request.ParkingBoundingBoxRequest
import com.ixtatia.mmparkinglib.shared.utils.ParkingType
import com.ixtatia.mmparkinglib.shared.utils.Region
import com.ixtatia.mmparkinglib.shared.utils.Stage
import com.ixtatia.mmparkinglib.shared.utils.createHeaderMap
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

/**
 * Polls the real-time parking search for one map area and tells the listener of each answer, until cancelled.
 * One polling runs at a time: a new start replaces the running one.
 */
class RealTimeParkingDataProvider(val region: Region, val stage: Stage) {

    private val realTimeService = ParkingClientBuilder(ParkingType.REAL_TIME, region, stage).getRetrofitClient()
        .create(RealTimeParkingService::class.java)
    private var polling: ScheduledExecutorService? = null

    /**
     * Asks at once and then every [pollingDelayMillis]; a failed or empty answer calls the listener's error.
     */
    @Synchronized
    fun startRealTimeParkingPolling(
        request: ParkingBoundingBoxRequest,
        listener: RealTimeParkingDataNotifier,
        vinOrFin: String,
        ciamId: String?,
        accessToken: AuthenticationTokenEnum,
        language: String,
        pollingDelayMillis: Long
    ) {
        // Stops any earlier polling first; a shut-down executor cannot be restarted, so a new one
        // is made.
        cancelRealTimeParkingPolling()
        polling = Executors.newSingleThreadScheduledExecutor().apply {
            // The fixed delay counts from the end of each run: with 5000 ms and a 1000 ms request,
            // runs start at 0, 6000 and 12000 ms. pollingDelayMillis must be above zero or
            // scheduling throws IllegalArgumentException.
            scheduleWithFixedDelay({
                // A throw escaping the task would silently end all later runs, so failures become
                // null and go to the error callback.
                val body = runCatching {
                    realTimeService.getRealTimeParkingSpots(
                        accessToken.createHeaderMap(), request.latitudeTopLeft, request.longitudeTopLeft,
                        request.latitudeBottomRight, request.longitudeBottomRight, vinOrFin, ciamId, language, region
                    ).execute().takeIf { it.isSuccessful }?.body()
                }.getOrNull()
                // A cancel during the request must not reach the listener.
                if (isShutdown) return@scheduleWithFixedDelay
                if (body != null) listener.onRealTimeParkingDataReceived(body) else listener.onRealTimeParkingError()
            }, 0, pollingDelayMillis, TimeUnit.MILLISECONDS)
        }
    }

    @Synchronized
    fun cancelRealTimeParkingPolling() {
        polling?.shutdownNow()
        polling = null
    }
}
