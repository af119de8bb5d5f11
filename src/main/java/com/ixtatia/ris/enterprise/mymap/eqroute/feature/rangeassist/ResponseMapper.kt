package com.ixtatia.ris.enterprise.mymap.eqroute.feature.rangeassist

import com.ixtatia.mycar.mapproviderapi.abstraction.GeoCoordinate
import com.ixtatia.ris.enterprise.mymap.eqroute.feature.rangeassist.networking.model.response.ChargeStationItem
import com.ixtatia.ris.enterprise.mymap.eqroute.feature.rangeassist.networking.model.response.OverviewItem
import com.ixtatia.ris.enterprise.mymap.eqroute.feature.rangeassist.networking.model.response.RangeAssistResponse
import com.ixtatia.ris.enterprise.mymap.eqroute.model.ChargingStation
import com.ixtatia.ris.enterprise.mymap.eqroute.model.EqOptimizedRouteDetail
import com.ixtatia.ris.enterprise.mymap.eqroute.model.RouteResponse
import com.ixtatia.ris.enterprise.mymap.ui.rangeassist.RouteOverview

/**
 * Turns range assist's answer into the route the route screen draws: the first route's points and
 * the extension of that route (the first one when none names it).
 */
class ResponseMapper {

    fun transform(response: RangeAssistResponse): RouteResponse {
        val route = response.routingResponse?.routes?.firstOrNull()
        val extension = response.extensions?.let { extensions ->
            extensions.firstOrNull { it.routeIndex != null && it.routeIndex == route?.index?.value }
                ?: extensions.firstOrNull()
        }
        return RouteResponse(
            route = route?.routePoints.orEmpty().map { GeoCoordinate(it.latitude, it.longitude) },
            detail = EqOptimizedRouteDetail(
                totalTime = extension?.totalTime ?: 0,
                totalDistance = extension?.totalDistance ?: 0,
                providerName = extension?.providerName,
                overviews = extension?.overviews.orEmpty().map { it.convertTo() }
            ),
            chargeStations = extension?.chargeStations.orEmpty().convertTo()
        )
    }
}

/**
 * A stop as the route screen's stop list shows it; missing figures count as 0.
 */
fun OverviewItem.convertTo() = RouteOverview(
    locationName = locationName,
    distanceToTravel = distanceToTravel ?: 0.0,
    timeToTravel = timeToTravel ?: 0,
    chargingTime = chargingTime ?: 0,
    departureSOC = departureSoc ?: 0,
    arrivalSOC = arrivalSoc ?: 0,
    typeOfLocation = typeOfLocation.orEmpty()
)

/**
 * The charging stations of a route, numbered from 1 in the order of the route.
 */
fun List<ChargeStationItem>.convertTo(): List<ChargingStation> = mapIndexed { position, station ->
    ChargingStation(
        index = position + 1,
        latLng = GeoCoordinate(station.latitude, station.longitude),
        poolId = station.poolId,
        stationId = station.stationId,
        evseId = station.evseId
    )
}
