package com.ixtatia.mycar.mapproviderapi

import com.ixtatia.mycar.mapproviderapi.abstraction.GeoCoordinate

/**
 * Calculates a route through the way points; the result gets a List of RouteInfo, or null when no
 * route was found.
 */
interface RouteCalculator {

    suspend fun calculateRoute(
        wayPoints: Array<GeoCoordinate>,
        transportMode: TransportMode,
        result: (resultObject: Any?) -> Unit
    )
}
