package com.ixtatia.ris.enterprise.mymap.eqroute.feature.rangeassist.networking.model.response

import com.google.gson.annotations.SerializedName
import com.ixtatia.ris.enterprise.mymap.rangeassist.networking.model.Address

/**
 * Range assist's answer: the routes and, per route, the extension with its stops (origin,
 * charging stations, destination) and the charging stations to show on the map.
 */
data class RangeAssistResponse(
    @SerializedName("routingResponse")
    val routingResponse: RoutingResponse? = null,
    @SerializedName("extensions")
    val extensions: List<RouteExtension>? = null,
    @SerializedName("errors")
    val errors: List<ErrorsItem>? = null
)

data class RoutingResponse(
    @SerializedName("routes")
    val routes: List<RoutesItem>? = null
)

data class RoutePointsItem(
    @SerializedName("latitude")
    val latitude: Double,
    @SerializedName("longitude")
    val longitude: Double
)

/**
 * The position of a route among the routes of a response; its extension names the same one.
 */
data class Index(
    @SerializedName("value")
    val value: Int? = null
)

/**
 * What range assist adds to one route: its totals (seconds, metres), its provider, its stops and
 * its charging stations.
 */
data class RouteExtension(
    @SerializedName("routeIndex")
    val routeIndex: Int? = null,
    @SerializedName("totalTime")
    val totalTime: Int? = null,
    @SerializedName("totalDistance")
    val totalDistance: Int? = null,
    @SerializedName("providerName")
    val providerName: String? = null,
    @SerializedName("overviews")
    val overviews: List<OverviewItem>? = null,
    @SerializedName("chargeStations")
    val chargeStations: List<ChargeStationItem>? = null
)

/**
 * One stop of a route: where it is, the way to it (metres, seconds), the charging time there
 * (seconds) and the state of charge on arrival and departure. typeOfLocation is "origin",
 * "stopOver" or "destination".
 */
data class OverviewItem(
    @SerializedName("locationName")
    val locationName: Address? = null,
    @SerializedName("distanceToTravel")
    val distanceToTravel: Double? = null,
    @SerializedName("timeToTravel")
    val timeToTravel: Int? = null,
    @SerializedName("chargingTime")
    val chargingTime: Int? = null,
    @SerializedName("departureSoc")
    val departureSoc: Int? = null,
    @SerializedName("arrivalSoc")
    val arrivalSoc: Int? = null,
    @SerializedName("typeOfLocation")
    val typeOfLocation: String? = null
)

/**
 * A charging station the route stops at.
 */
data class ChargeStationItem(
    @SerializedName("latitude")
    val latitude: Double,
    @SerializedName("longitude")
    val longitude: Double,
    @SerializedName("poolId")
    val poolId: String? = null,
    @SerializedName("stationId")
    val stationId: String? = null,
    @SerializedName("evseId")
    val evseId: String? = null
)
