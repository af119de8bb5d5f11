package com.ixtatia.mbmobilesdk.service.sendtocar.domain.model

/** One destination, sent as a route of type [RouteType.SINGLE_POI]. */
data class SendToCarPoi(
    val location: SendToCarWaypoint,
    val title: String? = null,
    val notificationText: String? = null
)
