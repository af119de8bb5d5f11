package com.ixtatia.mycar.screen.leafpage.wallbox.china.history

/**
 * The period picked for the history, as shown ("yyyy/MM").
 */
data class ChinaWallBoxHistoryPickDateWrapper(
    val startDate: String,
    val endDate: String
)
