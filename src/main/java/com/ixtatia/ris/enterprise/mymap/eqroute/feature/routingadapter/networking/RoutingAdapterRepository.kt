/*
 * Fetches a route from the routing adapter and converts it into the same RouteResponse that range
 * assist routes produce. The request goes through the client's service. The answer is accepted
 * only if it is successful and has a non-empty shape. Its stops and charging stations then reuse
 * range assist's converters, so both backends number stations and default missing figures alike.
 */
package com.ixtatia.ris.enterprise.mymap.eqroute.feature.routingadapter.networking

import android.accounts.NetworkErrorException
import com.ixtatia.mycar.mapproviderapi.abstraction.GeoCoordinate
import com.ixtatia.ris.enterprise.mymap.eqroute.feature.rangeassist.convertTo
import com.ixtatia.ris.enterprise.mymap.eqroute.feature.routingadapter.networking.model.request.RoutingAdapterRequest
import com.ixtatia.ris.enterprise.mymap.eqroute.feature.routingadapter.networking.model.response.RoutingAdapterResponse
import com.ixtatia.ris.enterprise.mymap.eqroute.feature.routingadapter.networking.retrofit.RoutingAdapterClient
import com.ixtatia.ris.enterprise.mymap.eqroute.model.EqOptimizedRouteDetail
import com.ixtatia.ris.enterprise.mymap.eqroute.model.RouteResponse

/**
 * Asks the routing adapter for a route. The call blocks, like range assist's: callers run it on a
 * background dispatcher. A failed call or a route without shape throws NetworkErrorException.
 */
class RoutingAdapterRepository(private val client: RoutingAdapterClient) {

    fun getRoutingAdapterRoute(vin: String, countryCode: String?, request: RoutingAdapterRequest): RouteResponse {
        val response = client.getRoutingAdapterClient().getRoute(vin, countryCode, request).execute()
        val body = response.body()
        // A successful response whose shape is null or empty counts as a failure, like an HTTP
        // error or a missing body. So no RouteResponse with an empty route leaves this method.
        // Callers cannot tell these cases apart, because each throws the same exception.
        if (!response.isSuccessful || body == null || body.shape.isNullOrEmpty()) {
            throw NetworkErrorException()
        }
        return body.convertTo()
    }

    /**
     * The totals arrive as Double values. The detail gets them cut to Int: 3599.9 seconds becomes
     * 3599, and a missing total becomes 0. ovnTotalDistance and ovnTotalDuration keep the
     * unrounded values, and the server's id becomes serverId.
     */
    private fun RoutingAdapterResponse.convertTo() = RouteResponse(
        route = shape.orEmpty().map { GeoCoordinate(it.latitude, it.longitude) },
        detail = EqOptimizedRouteDetail(
            totalTime = totalTime?.toInt() ?: 0,
            totalDistance = totalDistance?.toInt() ?: 0,
            providerName = providerName,
            overviews = overviews.orEmpty().map { it.convertTo() }
        ),
        chargeStations = chargeStations.orEmpty().convertTo(),
        maneuvers = maneuvers,
        ovnTotalDistance = totalDistance,
        ovnTotalDuration = totalTime,
        serverId = id
    )
}
