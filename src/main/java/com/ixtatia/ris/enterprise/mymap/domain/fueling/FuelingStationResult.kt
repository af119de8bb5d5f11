package com.ixtatia.ris.enterprise.mymap.domain.fueling

/**
 * The fueling stations of an area, and whether paying at the pump is unavailable there.
 */
data class FuelingStationResult(
    val paymentsUnavailable: Boolean,
    val fuelingStations: List<FuelingStation>
)
