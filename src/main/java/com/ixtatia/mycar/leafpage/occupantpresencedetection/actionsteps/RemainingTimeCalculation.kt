/*
 * Produces a step's remaining-time text from that step's expiration minutes in
 * actionStateTimeConfig and a timestamp in epoch seconds. When the minutes pass isGreaterThan(0),
 * the result is an approximate-minutes plural, or a soon text once the target is reached. When the
 * minutes are exactly zero, the timestamp goes to LastUpdateTimeFormatter, as a time for step 1
 * and a date for step 2. Otherwise the result is null.
 */
package com.ixtatia.mycar.leafpage.occupantpresencedetection.actionsteps

import android.content.Context
import com.ixtatia.mycar.app.leafpages.R
import com.ixtatia.mycar.leafpage.occupantpresencedetection.OccupantPresenceDetectionUiStateV11
import com.ixtatia.ris.enterprise.shared.extension.isGreaterThan
import com.ixtatia.ris.enterprise.shared.utils.time.LastUpdateTimeFormatter
import java.time.Instant
import java.time.temporal.ChronoUnit

class RemainingTimeCalculation(
    private val context: Context,
    private val lastUpdateTimeFormatter: LastUpdateTimeFormatter,
) {

    fun calculateStep1(vehicleStatus: OccupantPresenceDetectionUiStateV11, timestamp: Long): String? {
        val nextStepInMinutes = vehicleStatus.actionStateTimeConfig?.step1ExpirationInMinutes
        // This is computed before branching, so it also runs when the zero or null branch discards
        // it.
        val nextMinutes = minutesUntilNextEvent(nextStepInMinutes, timestamp)
        return if (nextStepInMinutes.isGreaterThan(0)) {
            getLineValue(nextMinutes)
        } else if (nextStepInMinutes == 0) {
            getVVRTime(timestamp)
        } else null
    }

    fun calculateStep2(vehicleStatus: OccupantPresenceDetectionUiStateV11, timestamp: Long): String? {
        val nextStepInMinutes = vehicleStatus.actionStateTimeConfig?.step2ExpirationInMinutes
        val nextMinutes = minutesUntilNextEvent(nextStepInMinutes, timestamp)
        return if (nextStepInMinutes.isGreaterThan(0)) {
            getLineValue(nextMinutes)
        } else if (nextStepInMinutes == 0) {
            getVVRDate(timestamp)
        } else null
    }

    // timestamp is given in epoch seconds
    private fun minutesUntilNextEvent(nextStepIn: Int?, timestamp: Long): Int {
        val now = Instant.now()
        // Example: timestamp 1000 and nextStepIn 5 give 1,000,000 + 300,000 = 1,300,000 epoch ms.
        // A null nextStepIn targets now, which yields 0 minutes.
        val nextInstant = nextStepIn?.let { Instant.ofEpochMilli(timestamp * 1000 + it * 60 * 1000) } ?: now
        // between truncates partial minutes, so 90 seconds left gives 1, 59 seconds gives 0, and a
        // past target gives a negative count.
        return ChronoUnit.MINUTES.between(now, nextInstant).toInt()
    }

    private fun getLineValue(minutesUntilNextEvent: Int): String = context.run {
        // Zero and negative counts both fall through to the soon text, so an expired target never
        // shows a negative number.
        if (minutesUntilNextEvent > 0) {
            resources.getQuantityString(
                R.plurals.mystar_opd_steps_approximate_minutes_plurals,
                minutesUntilNextEvent,
                minutesUntilNextEvent
            )
        } else {
            getString(R.string.mystar_opd_steps_approximate_soon)
        }
    }

    private fun getVVRTime(timestamp: Long) = lastUpdateTimeFormatter.formatToStepsTime(timestamp)

    private fun getVVRDate(timestamp: Long) = lastUpdateTimeFormatter.formatToStepsDate(timestamp)
}
