package com.ixtatia.mycar.mapproviderapi.route

import com.ixtatia.mycar.mapproviderapi.abstraction.GeoCoordinate

/**
 * A calculated route: its duration in seconds, length in meters, maneuvers and line. A route of no
 * length and no maneuvers (as sent when the route is removed) is not valid.
 */
data class RouteInfo(
    val totalDurationInSec: Int,
    val totalDistance: Int,
    val maneuver: List<RouteManeuver>,
    val viaPoints: Boolean = false,
    val routeGeometry: List<GeoCoordinate>? = null
) {
    val isValid: Boolean
        get() = totalDistance > 0 || maneuver.isNotEmpty()
}
