package com.ixtatia.mbmobilesdk.service.sendtocar.domain.model

/** A single destination or a route to send to the vehicle's navigation. */
data class SendToCarRoute(
    val type: RouteType,
    val waypoints: List<SendToCarWaypoint>,
    val title: String? = null,
    val notificationText: String? = null
)
