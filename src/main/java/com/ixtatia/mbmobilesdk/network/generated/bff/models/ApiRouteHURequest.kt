/*
 * Request body for a route of the given routeType, with an optional title, an optional
 * notification text and the waypoints, which default to an empty list.
 */
package com.ixtatia.mbmobilesdk.network.generated.bff.models

import com.google.gson.annotations.SerializedName

data class ApiRouteHURequest(
    @SerializedName("routeType") val routeType: RouteType,
    @SerializedName("routeTitle") val routeTitle: String? = null,
    @SerializedName("notificationText") val notificationText: String? = null,
    @SerializedName("waypoints") val waypoints: List<ApiRouteHUWaypoint> = emptyList()
) {
    enum class RouteType(val value: String) {
        @SerializedName("singlePOI") SINGLE_POI("singlePOI"),
        @SerializedName("staticRoute") STATIC_ROUTE("staticRoute"),
        @SerializedName("dynamicRoute") DYNAMIC_ROUTE("dynamicRoute");
    }
}
