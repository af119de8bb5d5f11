package com.ixtatia.mycar.screen.leafpage.wallbox.china.data

/**
 * Which success message the China wallbox home page shows after an operation.
 */
enum class ChinaWallboxHomeOptSuccessMsgType {
    NONE,
    CHARGING_START,
    CHARGING_STOP,
    PRESET,
}
