package com.rallerio.mmcharge.common.chargingStation

import com.rallerio.mmcharge.common.PoiDetails

/**
 * A charging location: its names and description by language, whether charging is possible now, its
 * station and charge point counts, and whether it is recommended.
 */
data class ChargingStationPool(
    val id: PoolId,
    val names: Map<String, String>,
    val description: Map<String, String>,
    val state: ChargingStationState,
    val stationSummary: ChargingStationSummary,
    val evseSummary: ChargingStationSummary,
    val recommended: Boolean
) : PoiDetails
