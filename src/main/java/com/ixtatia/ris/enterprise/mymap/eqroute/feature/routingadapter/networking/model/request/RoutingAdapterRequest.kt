/*
 * Routing request where vehicle and waypoints are required and route settings and electric data
 * optional.
 */
package com.ixtatia.ris.enterprise.mymap.eqroute.feature.routingadapter.networking.model.request

data class RoutingAdapterRequest(val routeSettings: RouteSettings? = null, val vehicle: Vehicle, val electric: Electric? = null
                                 , val waypoints: List<WaypointsItem>)
