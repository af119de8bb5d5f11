package com.ixtatia.ris.enterprise.mymap.eqroute.model

import com.ixtatia.mycar.mapproviderapi.abstraction.GeoCoordinate

/**
 * A route from the range assist or routing adapter backend: its shape, summary and charging
 * stops, and for an oversized vehicle its maneuvers, totals and the server's route id.
 */
data class RouteResponse(
    val route: List<GeoCoordinate>,
    val detail: EqOptimizedRouteDetail,
    val chargeStations: List<ChargingStation> = emptyList(),
    val maneuvers: List<OvnManeuver>? = null,
    val ovnTotalDistance: Double? = null,
    val ovnTotalDuration: Double? = null,
    val serverId: String? = null
)
