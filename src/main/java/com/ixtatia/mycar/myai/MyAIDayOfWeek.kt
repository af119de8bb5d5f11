/*
 * Enumerates days of the week with one distinct bit per day, plus a zero UNKNOWN and a -1
 * fallback. from turns a name into a constant, and the serializer carries the Int value.
 */
package com.ixtatia.mycar.myai

import kotlinx.serialization.Serializable

/**
 * Describes days of week; we use a bitmask for this
 */
@Serializable(with = MyAIDayOfWeekSerializer::class)
enum class MyAIDayOfWeek(val value: Int) {
    UNKNOWN(0x0),
    MONDAY(0x1),
    TUESDAY(0x2),
    WEDNESDAY(0x4),
    THURSDAY(0x8),
    FRIDAY(0x10),
    SATURDAY(0x20),
    SUNDAY(0x40),
    UNKNOWN_DEFAULT_API(-1);

    companion object {
        /**
         * Name matching is exact and case-sensitive, so "monday" gives UNKNOWN_DEFAULT_API rather
         * than MONDAY.
         */
        fun from(status: String): MyAIDayOfWeek {
            return when (status) {
                "UNKNOWN" -> UNKNOWN
                "MONDAY" -> MONDAY
                "TUESDAY" -> TUESDAY
                "WEDNESDAY" -> WEDNESDAY
                "THURSDAY" -> THURSDAY
                "FRIDAY" -> FRIDAY
                "SATURDAY" -> SATURDAY
                "SUNDAY" -> SUNDAY
                else -> UNKNOWN_DEFAULT_API
            }
        }
    }

}
