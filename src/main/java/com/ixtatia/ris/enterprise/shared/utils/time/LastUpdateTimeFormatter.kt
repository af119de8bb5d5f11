/*
 * Declares how timestamps, given in a TimeUnit that defaults to seconds, become date, time, step
 * and comment strings, and how a vehicle Location and an optional device update time yield one
 * Long; implementations choose the actual formats.
 */
package com.ixtatia.ris.enterprise.shared.utils.time

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.Location
import java.time.ZonedDateTime
import kotlin.Pair

interface LastUpdateTimeFormatter {
    /**
     * Only the second element of the returned pair may be null.
     */
    fun getRawFormattedDateAndTime(
        timestamp: Long?,
        timeUnit: TimeUnit = TimeUnit.SECONDS
    ): Pair<String, String?>

    fun formatToDateAndTime(
        timestamp: Long?,
        timeUnit: TimeUnit = TimeUnit.SECONDS
    ): String

    fun formatToStepsTime(
        timestamp: Long,
        timeUnit: TimeUnit = TimeUnit.SECONDS
    ): String

    fun formatToStepsDate(
        timestamp: Long,
        timeUnit: TimeUnit = TimeUnit.SECONDS
    ): String

    /**
     * @param zonedNow optional parameter, defaults to the current time
     */
    fun formatForComment(
        timestamp: Long?,
        zonedNow: ZonedDateTime = ZonedDateTime.now()
    ): String

    fun formatForLocation(
        vehicleLocation: Location?,
        deviceLocationUpdateTime: Long? = null
    ): Long
}
