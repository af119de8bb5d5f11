package com.ixtatia.mycar.screen.leafpage.wallbox.china.data

/**
 * The kind of a row of the China wallbox settings list: a title, the selected wallbox, or another wallbox.
 */
enum class ChinaWallBoxSettingsListItemType {
    TITLE,
    SELECTED,
    NORMAL,
}
