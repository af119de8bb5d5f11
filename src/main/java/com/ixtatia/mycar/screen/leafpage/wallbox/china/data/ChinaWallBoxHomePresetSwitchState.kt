package com.ixtatia.mycar.screen.leafpage.wallbox.china.data

/**
 * The state of the preset charging switch on the China wallbox home page: none, on, or off.
 */
enum class ChinaWallBoxHomePresetSwitchState {
    NONE,
    ON,
    OFF,
}
