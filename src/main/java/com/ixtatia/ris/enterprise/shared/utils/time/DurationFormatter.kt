package com.ixtatia.ris.enterprise.shared.utils.time

import android.content.res.Resources

/**
 * Words a duration given in minutes ("1 h 5 min"), with the same defaults as
 * [com.ixtatia.ris.enterprise.shared.utils.TimeUtils.Format.narrowedTimeString].
 */
interface DurationFormatter {
    fun narrowedTimeString(
        resources: Resources,
        minutes: Int?,
        abbreviatedTimeUnits: Boolean = false,
        withSeparator: Boolean = false,
        skipMinutes: Boolean = false,
        skipMinutesIfZero: Boolean = false,
        skipHoursIfZero: Boolean = true,
    ): String
}
