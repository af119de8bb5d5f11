package com.ixtatia.mycar.screen.leafpage.wallbox.china.settings

/**
 * How many wallboxes are bound: none, one or two, or the most the user may add (three).
 */
enum class SettingsListType {
    EMPTY, COMMON, FULL
}
