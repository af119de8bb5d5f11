/*
 * Builds display strings for walking navigation from Android string resources. It provides
 * placeholder texts that show "-" where minutes or distance are unknown, and a last-update date
 * and time formatted from a millisecond timestamp.
 */
package com.ixtatia.ris.enterprise.mymap.ui.walkingnavi

import android.content.Context
import androidx.annotation.StringRes
import com.ixtatia.ris.enterprise.mymap.route.R
import com.ixtatia.ris.enterprise.shared.utils.time.LastUpdateTimeFormatter
import com.ixtatia.ris.enterprise.shared.utils.time.TimeUnit

class WalkingNavigationViewMapper(
    private val context: Context,
    private val lastUpdateTimeFormatter: LastUpdateTimeFormatter
) {

    companion object {
        private const val NO_VALUE = "-"
    }

    fun mapYourLocation(): String = context.getString(R.string.your_location)

    fun mapUnknownMinutes(): String {
        // Joins the dash and the minute unit with a space by concatenation, so the result is "- "
        // followed by the unit text.
        return "$NO_VALUE ${context.getString(R.string.format_minute)}"
    }

    fun mapUnknownKilometers(): String {
        // The dash is passed as the format argument of the unit string, so the resource decides
        // where it appears.
        return context.getString(R.string.mycar_common_value_unit_distance_km, NO_VALUE)
    }

    fun mapUnknownMiles(): String {
        return context.getString(R.string.mycar_common_value_unit_distance_mi, NO_VALUE)
    }

    /**
     * The timestamp is always interpreted as milliseconds; a value in seconds would be formatted
     * as a time far in the past.
     */
    fun formatLastUpdatedAt(updatedAt: Long): String {
        return lastUpdateTimeFormatter.formatToDateAndTime(
            timestamp = updatedAt,
            timeUnit = TimeUnit.MILLISECONDS
        )
    }

    fun getString(@StringRes stringRes: Int): String = context.getString(stringRes)
}
