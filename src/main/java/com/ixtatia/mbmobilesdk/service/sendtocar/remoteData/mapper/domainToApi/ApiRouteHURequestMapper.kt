/*
 * Builds the backend request that sends a route to the vehicle from a SendToCarRoute. The route
 * type is translated one to one, the title and notification text are copied, and each waypoint
 * becomes an ApiRouteHUWaypoint in the same order.
 */
package com.ixtatia.mbmobilesdk.service.sendtocar.remoteData.mapper.domainToApi

import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiRouteHURequest
import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiRouteHUWaypoint
import com.ixtatia.mbmobilesdk.service.sendtocar.domain.model.RouteType
import com.ixtatia.mbmobilesdk.service.sendtocar.domain.model.SendToCarRoute

internal object ApiRouteHURequestMapper {
    fun mapToApi(route: SendToCarRoute) = ApiRouteHURequest(
        routeType = when (route.type) {
            RouteType.SINGLE_POI -> ApiRouteHURequest.RouteType.SINGLE_POI
            RouteType.STATIC_ROUTE -> ApiRouteHURequest.RouteType.STATIC_ROUTE
            RouteType.DYNAMIC_ROUTE -> ApiRouteHURequest.RouteType.DYNAMIC_ROUTE
        },
        routeTitle = route.title,
        notificationText = route.notificationText,
        waypoints = route.waypoints.map {
            // Copies every waypoint field. Only some names differ: latitude becomes lat,
            // houseNumber becomes housenumber and phoneNumber becomes phone. Address fields that
            // are null stay null.
            ApiRouteHUWaypoint(
                lat = it.latitude,
                lon = it.longitude,
                title = it.title,
                country = it.country,
                countryIsoCode = it.countryIsoCode,
                state = it.state,
                city = it.city,
                district = it.district,
                postalCode = it.postalCode,
                street = it.street,
                housenumber = it.houseNumber,
                subdivision = it.subdivision,
                phone = it.phoneNumber
            )
        }
    )
}
