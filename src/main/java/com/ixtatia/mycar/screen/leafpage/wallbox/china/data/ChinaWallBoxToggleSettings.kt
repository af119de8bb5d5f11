package com.ixtatia.mycar.screen.leafpage.wallbox.china.data

/**
 * The wallbox's switches as the backend keeps them; null counts as off.
 */
data class ChinaWallBoxToggleSettings(
    val presetEnabled: Boolean?,
    val plugAndChargeEnabled: Boolean?
)
