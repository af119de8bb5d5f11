package com.rallerio.mmcharge.common

/**
 * A day of a charging station's opening times.
 */
enum class Weekday {
    Monday,
    Tuesday,
    Wednesday,
    Thursday,
    Friday,
    Saturday,
    Sunday,
    PublicHoliday,
    Unknown
}
