/*
 * Wraps a single point of interest and builds the SDK route that SendToCarRepo.sendPoi sends. That
 * route has type SINGLE_POI and holds one waypoint built from location, with the optional title
 * and notification text passed through as they are.
 */
package com.ixtatia.ris.enterprise.shared.sdkwrapper.sendtocar.model

import com.ixtatia.mbmobilesdk.service.sendtocar.domain.model.RouteType as SDKRouteType
import com.ixtatia.mbmobilesdk.service.sendtocar.domain.model.SendToCarRoute as SDKSendToCarRoute
import com.ixtatia.mbmobilesdk.service.sendtocar.domain.model.SendToCarWaypoint as SDKSendToCarWaypoint

data class SendToCarPoi(
    val location: SendToCarWaypoint,
    val title: String? = null,
    val notificationText: String? = null
) {
    /**
     * The POI title is set both on the route and on its only waypoint; notificationText is set
     * only on the route.
     */
    internal fun mapSendToCarRoute(): SDKSendToCarRoute =
        SDKSendToCarRoute(
            type = SDKRouteType.SINGLE_POI,
            waypoints = listOf(mapSendToCarWaypoint()),
            title = title,
            notificationText = notificationText
        )

    /**
     * Copies the coordinates and address fields from location unchanged, but takes the waypoint
     * title from this POI's title.
     */
    private fun mapSendToCarWaypoint(): SDKSendToCarWaypoint =
        SDKSendToCarWaypoint(
            latitude = location.latitude,
            longitude = location.longitude,
            title = title,
            country = location.country,
            countryIsoCode = location.countryIsoCode,
            state = location.state,
            city = location.city,
            district = location.district,
            postalCode = location.postalCode,
            street = location.street,
            houseNumber = location.houseNumber,
            subdivision = location.subdivision,
            phoneNumber = location.phoneNumber
        )
}
