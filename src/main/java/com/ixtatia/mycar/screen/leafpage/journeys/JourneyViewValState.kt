package com.ixtatia.mycar.screen.leafpage.journeys

/**
 * How a journey value is shown: as usual, as a warning, as unknown (no value), or as invalid.
 */
enum class JourneyViewValState {
    NORMAL,
    WARNING,
    UNKNOWN,
    INVALID,
}
