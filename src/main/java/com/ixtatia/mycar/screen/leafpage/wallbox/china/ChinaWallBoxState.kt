package com.ixtatia.mycar.screen.leafpage.wallbox.china

/**
 * The state of a China wallbox as its pages show it.
 */
enum class ChinaWallBoxState {
    FREE,
    FREE_UNPLUGGED,
    FREE_PLUGGED,
    CHARGING,
    UPGRADING,
    FAULT,
    UNKNOWN,
}
