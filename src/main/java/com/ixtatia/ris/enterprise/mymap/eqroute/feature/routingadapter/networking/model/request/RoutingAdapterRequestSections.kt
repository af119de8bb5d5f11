package com.ixtatia.ris.enterprise.mymap.eqroute.feature.routingadapter.networking.model.request

/**
 * The oversized-vehicle part of a route request: whether a trailer is plugged and which one the
 * user prefers.
 */
data class RouteSettings(val isTrailerPlugged: Boolean? = null, val preferredTrailer: String? = null)

/**
 * The vehicle a route is planned for.
 */
data class Vehicle(val vin: String)

/**
 * The electric part of a route request: the state of charge at the start (null: the vehicle's
 * current one) and the charging settings.
 */
data class Electric(val startSOC: Int?, val settings: Settings)

/**
 * A point the route passes, the first being its start and the last its destination.
 */
data class WaypointsItem(val latitude: Double, val longitude: Double)
