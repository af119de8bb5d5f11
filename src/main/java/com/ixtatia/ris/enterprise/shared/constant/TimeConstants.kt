/*
 * Fixed time-unit counts as Int constants, plus the UTC time-zone ID string.
 */
package com.ixtatia.ris.enterprise.shared.constant

object TimeConstants {

    const val MILLIS_IN_SECOND = 1_000
    const val MILLIS_IN_MINUTE = 60_000
    const val MILLIS_IN_HOUR = 3_600_000
    const val MILLIS_IN_DAY = 86_400_000
    /**
     * This value fits in an Int, but multiplying it by 4 would overflow. 2,419,200,000 is larger
     * than Int.MAX_VALUE.
     */
    const val MILLIS_IN_WEEK = 604_800_000

    const val HOURS_IN_DAY = 24

    const val MINUTES_IN_HOUR = 60
    const val MINUTES_IN_DAY = 1_440
    const val SECONDS_IN_MINUTE = 60

    const val TIMEZONE_UTC = "UTC"
}
