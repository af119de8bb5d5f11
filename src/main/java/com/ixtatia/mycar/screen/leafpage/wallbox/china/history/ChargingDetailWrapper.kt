package com.ixtatia.mycar.screen.leafpage.wallbox.china.history

import com.ixtatia.mycar.screen.leafpage.wallbox.china.charging.ChargingDetail

/**
 * One page of a wallbox's charging history with the totals of the asked period and per month.
 */
data class ChargingDetailWrapper(
    val chargingDetails: List<ChargingDetail>? = null,
    val totalEnergy: Double = 0.0,
    val totalDuration: Float = 0f,
    val monthlySummaries: List<MonthlySummary>? = null
)
