/*
 * Formats update times for the snapshot view, times the span between a start call and a stop call,
 * and turns hex text into bytes. The last-updated text uses the later of the interior and exterior
 * monitoring events. If neither event exists, it uses the car status's overall timestamp, and if
 * that is also missing, it uses the mapper's default subtitle.
 */
package com.ixtatia.mycar.leafpage.urbanguard

import com.ixtatia.mycar.carstatus.domain.carstatus.CarStatus
import com.ixtatia.mycar.carstatus.domain.carstatus.CarStatusManager
import com.ixtatia.ris.enterprise.shared.utils.CalculateTimeUtils
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import com.ixtatia.ris.enterprise.shared.utils.time.LastUpdateTimeFormatter
import com.ixtatia.ris.enterprise.shared.utils.time.TimeUnit
import kotlin.math.max

class SnapshotUtils(
    private val timeUtils: CalculateTimeUtils,
    private val timeFormatter: LastUpdateTimeFormatter,
    private val carStatusManager: CarStatusManager,
    private val mapper: CarSnapshotViewMapper
) {
    private var startTime = 0L

    fun getLastUpdatedTime(): String {
        val interiorTime =
            getCarStatus()?.vehicleStatus?.vehicleStatus?.theft?.interiorMonitoringLastEvent?.value
                ?: 0L
        val exteriorTime =
            getCarStatus()?.vehicleStatus?.vehicleStatus?.theft?.exteriorMonitoringLastEvent?.value
                ?: 0L
        var overallTimeStamp = getCarStatus()?.vehicleStatus?.overallTimeStamp ?: 0L

        // Example: interior 100 and exterior 250 give 250, which replaces the overall timestamp;
        // if both are missing, the result is 0 and the overall timestamp is kept.
        val lastEventTime = max(interiorTime, exteriorTime)

        if (lastEventTime != 0L) {
            overallTimeStamp = lastEventTime
        }

        return if (overallTimeStamp == 0L) {
            mapper.getDefaultSubtitle()
        } else timeFormatter.formatToDateAndTime(overallTimeStamp, TimeUnit.SECONDS)
    }

    /**
     * Any failure while parsing or formatting is logged, and the method returns an empty string
     * instead of throwing.
     */
    fun getFormattedDateTime(input: String): String {
        return try {
            val timeInMillis = timeUtils.timestampToMillis(input)
            val (date, time) = timeFormatter.getRawFormattedDateAndTime(
                timeInMillis,
                TimeUnit.MILLISECONDS
            )
            "$date - $time"
        } catch (e: Exception) {
            MyStarLogger.e("Error in parsing DateTime: $e", throwable = e)
            ""
        }
    }

    private fun getCarStatus(): CarStatus? {
        return carStatusManager.carStatusFlow.value as CarStatus?
    }

    fun startTimer() {
        startTime = System.currentTimeMillis()
    }

    /**
     * Returns null while startTime is still 0, meaning startTimer has not been called.
     */
    fun stopTimer(): Long? {
        return if (startTime != 0L) {
            System.currentTimeMillis() - startTime
        } else {
            null
        }
    }

    /**
     * Each pair of characters becomes one byte, so "0aFF" gives 10 and -1. An odd last character
     * is parsed on its own, and non-hex input throws.
     */
    fun hexToByteArray(s: String): ByteArray {
        return s.chunked(2)
            .map { it.uppercase().toInt(16).toByte() } // Convert each pair of hex characters to a byte
            .toByteArray()
    }
}
