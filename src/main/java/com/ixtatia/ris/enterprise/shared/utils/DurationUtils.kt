/*
 * Builds one display string for a Duration: an optional today/tomorrow label plus the localized
 * comma separator, then the start and end times joined by " - ". Each endpoint is turned into
 * minutes from midnight and formatted by FormatTimeUtils.format, which applies the 12/24-hour
 * choice.
 */
package com.ixtatia.ris.enterprise.shared.utils

import android.content.Context
import com.ixtatia.ris.enterprise.shared.ui.dialog.Duration

class DurationUtils(
    private val currentUtils: CurrentTimeUtils,
    private val separatorUtils: SeparatorUtils,
    private val minutesFromMidnightUtils: MinutesFromMidnightUtils,
    private val formatUtils: FormatTimeUtils,
) {

    companion object {
        private const val DURATION_SEPARATOR = " - "
    }

    fun format(context: Context, is24HourFormat: Boolean, withTodayTomorrowLabel: Boolean, duration: Duration): String {
        val startMinutes = minutesFromMidnightUtils.from(duration.startHour, duration.startMinute)
        val endMinutes = minutesFromMidnightUtils.from(duration.endHour, duration.endMinute)
        val secondServicePackage = StringBuilder()
        if (withTodayTomorrowLabel) {
            // The label is chosen from the start time alone, so a range that crosses midnight is
            // labelled by when it begins; the argument is the same value already held in
            // startMinutes.
            secondServicePackage.append(currentUtils.getTodayOrTomorrow(
                minutesFromMidnightUtils.from(duration.startHour, duration.startMinute),
                context)
            )
            secondServicePackage.append(separatorUtils.getLocalizedCommaWithSpaceSeparator(context))
        }
        return secondServicePackage
                .append(formatUtils.format(context, is24HourFormat, startMinutes))
                .append(DURATION_SEPARATOR)
                .append(formatUtils.format(context, is24HourFormat, endMinutes))
                .toString()
    }
}
