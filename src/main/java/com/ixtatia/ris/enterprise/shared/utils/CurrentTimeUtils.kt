/*
 * Reads the current clock as milliseconds, seconds, minutes since midnight, an AM/PM flag and an
 * SDK Day, and each getter takes a fresh reading on every access. Minute counts come from
 * MinutesFromMidnightUtils, and getTodayOrTomorrow compares its argument against the local count.
 */
package com.ixtatia.ris.enterprise.shared.utils

import android.content.Context
import com.ixtatia.mbmobilesdk.service.shared.domain.model.Day
import com.ixtatia.ris.enterprise.shared.R
import java.util.Calendar
import java.util.TimeZone

class CurrentTimeUtils(
    private val minutesFromMidnightUtils: MinutesFromMidnightUtils
) {

    val timeInMilliseconds: Long
        get() = System.currentTimeMillis()

    /**
     * Integer division truncates, so 1999 ms gives 1 second.
     */
    val timeInSeconds: Long
        get() = timeInMilliseconds / 1000

    val minutesFromMidnight: Int
        get() {
            val calendar = Calendar.getInstance()
            val hour = calendar.get(Calendar.HOUR_OF_DAY)
            val minute = calendar.get(Calendar.MINUTE)
            return minutesFromMidnightUtils.from(hour, minute)
        }

    /**
     * Same as minutesFromMidnight, but reads the hour and minute in UTC instead of the device's
     * default time zone.
     */
    val minutesFromMidnightUTC: Int
        get() {
            val calendar = Calendar.getInstance()
            calendar.timeZone = TimeZone.getTimeZone("UTC")
            val hour = calendar.get(Calendar.HOUR_OF_DAY)
            val minute = calendar.get(Calendar.MINUTE)
            return minutesFromMidnightUtils.from(hour, minute)
        }

    fun getTodayOrTomorrow(minutesFromMidnight: Int, context: Context): String {
        // The comparison is strict, so a time equal to the current minute count is labelled
        // tomorrow.
        return if (minutesFromMidnight > this.minutesFromMidnight)
            context.getString(R.string.mystar_leafpage_vehiclebattery_departure_time_today)
        else
            context.getString(R.string.mystar_leafpage_vehiclebattery_departure_time_tomorrow)
    }

    val isAM: Boolean
        get() {
            val calendar = Calendar.getInstance()
            val amPmIndicator = calendar.get(Calendar.AM_PM)
            return amPmIndicator == Calendar.AM
        }

    val day: Day
        get() = Calendar.getInstance().mapToSdkDay()
}
