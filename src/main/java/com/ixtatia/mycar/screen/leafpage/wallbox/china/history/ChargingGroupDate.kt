package com.ixtatia.mycar.screen.leafpage.wallbox.china.history

/**
 * A month group of the history: key is year and month ("202403"), with its energy and duration.
 */
data class ChargingGroupDate(
    val key: String,
    val energy: Double,
    val duration: Float
)
