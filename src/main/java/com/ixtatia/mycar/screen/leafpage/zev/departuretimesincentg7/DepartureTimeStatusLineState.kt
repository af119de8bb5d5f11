package com.ixtatia.mycar.screen.leafpage.zev.departuretimesincentg7

/**
 * What the departure time status line tells: a departure set once, a weekly profile active,
 * departure time off, or nothing known.
 */
enum class DepartureTimeStatusLineState {
    ACTIVE_ONCE,
    ACTIVE_WEEKLY,
    DEACTIVATED,
    NO_INFO_AVAILABLE,
}
