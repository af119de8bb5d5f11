package com.ixtatia.ris.enterprise.mymap.eqroute.feature.routingadapter.networking.model.response

import com.ixtatia.ris.enterprise.mymap.eqroute.feature.rangeassist.networking.model.response.ChargeStationItem
import com.ixtatia.ris.enterprise.mymap.eqroute.feature.rangeassist.networking.model.response.OverviewItem
import com.ixtatia.ris.enterprise.mymap.eqroute.model.OvnManeuver

/**
 * The routing adapter's route: its id on the server (sent back when the route goes to the car),
 * its shape, totals (seconds, metres), provider, the stops and charging stations of an electric
 * route and the maneuvers of an oversized-vehicle route.
 */
data class RoutingAdapterResponse(
    val id: String? = null,
    val shape: List<ShapeItem>? = null,
    val totalTime: Double? = null,
    val totalDistance: Double? = null,
    val providerName: String? = null,
    val overviews: List<OverviewItem>? = null,
    val chargeStations: List<ChargeStationItem>? = null,
    val maneuvers: List<OvnManeuver>? = null
)

/**
 * A point of a route's shape or of a maneuver.
 */
data class ShapeItem(val latitude: Double, val longitude: Double)
