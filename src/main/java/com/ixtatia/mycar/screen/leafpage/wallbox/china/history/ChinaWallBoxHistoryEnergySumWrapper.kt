package com.ixtatia.mycar.screen.leafpage.wallbox.china.history

/**
 * Energy (kWh) and duration (seconds) summed over the picked period.
 */
data class ChinaWallBoxHistoryEnergySumWrapper(
    val energySum: Double = 0.0,
    val durationSum: Float = 0f
)
