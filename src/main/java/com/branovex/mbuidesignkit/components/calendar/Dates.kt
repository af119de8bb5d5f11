package com.branovex.mbuidesignkit.components.calendar

/**
 * Which days a calendar offers: all, or none before or after today.
 */
enum class Dates {
    NONE,
    PAST,
    FUTURE
}
