/*
 * Requests a route through a list of waypoints from the HERE CoreRouter, draws it on a map and
 * publishes its travel time, length, turn maneuvers and geometry. drawRoute builds a RoutePlan
 * from the current options and the waypoints, and calculateRoute reports back asynchronously to a
 * listener. On success, handleRouteResponse removes any earlier route, adds the new MapRoute on
 * the main thread, posts a RouteInfo and zooms the map; on most errors an empty RouteInfo is
 * posted instead. The fields mapToDrawOnto, mapRoute and routeOptions persist between calls.
 * clearRoute resets routeOptions to the defaults, so custom options must be set after a clear and
 * before drawRoute.
 */
package com.ixtatia.ris.enterprise.mymap.map.here

import android.content.ContentValues
import androidx.annotation.ColorInt
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mycar.mapproviderapi.route.RouteInfo
import com.ixtatia.mycar.mapproviderapi.route.RouteManeuver
import com.ixtatia.mycar.mapproviderapi.route.RouteWaypoint as RouteWayPoint
import com.ixtatia.ris.enterprise.mymap.map.here.extension.convertTo
import com.ixtatia.ris.enterprise.mymap.map.here.extension.mapToStringRes
import com.here.android.mpa.common.GeoCoordinate
import com.here.android.mpa.mapping.Map
import com.here.android.mpa.mapping.MapRoute
import com.here.android.mpa.routing.CoreRouter
import com.here.android.mpa.routing.Maneuver
import com.here.android.mpa.routing.Route
import com.here.android.mpa.routing.RouteOptions
import com.here.android.mpa.routing.RoutePlan
import com.here.android.mpa.routing.RouteResult
import com.here.android.mpa.routing.RouteWaypoint
import com.here.android.mpa.routing.Router
import com.here.android.mpa.routing.RoutingError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent

class HereMapRouteRenderer(private val hereMapFunctionality: HereMapFunctionality) : KoinComponent {

    /**
     * The map the last route was requested for, kept so clearRoute removes the route from the map
     * it was added to.
     */
    private var mapToDrawOnto: Map? = null

    /**
     * Route currently on the map. It is set only inside the main-thread coroutine after the route
     * is added, and nulled by clearRoute.
     */
    private var mapRoute: MapRoute? = null

    /**
     * A single router is reused, so the cancel call in clearRoute reaches a calculation that
     * drawRoute started.
     */
    private val coreRouter: CoreRouter by lazy {
        CoreRouter()
    }

    /**
     * Options for the next request. It is null until first needed, is kept across drawRoute calls,
     * and is replaced by FASTEST/CAR defaults on every clearRoute.
     */
    private var routeOptions: RouteOptions? = null

    fun drawRoute(
        routeList: List<RouteWayPoint>,
        mapToDrawOnto: Map = hereMapFunctionality.map,
        @ColorInt routeColor: Int? = null
    ) {
        val routePlan = RoutePlan()
        // Defaults are filled in only when no options exist, so options given earlier through
        // setHereMapRouteOptions are kept.
        initHereMapRouteOptions()
        this.setMapToDrawOnto(mapToDrawOnto)
        routePlan.routeOptions = this.routeOptions
        with(routePlan.routeOptions) {
            MBLoggerKit.d("Displaying route with RouteOptions: type=${routeType}, transportMode=${transportMode}")
        }
        // Map waypoints
        val points: List<GeoCoordinate> = routeList
            .map { convertToGeoCoordinate(it) }
        // Waypoints are added in the same order as routeList, which fixes the order in which the
        // route visits them.
        points.forEach { it -> routePlan.addWaypoint(RouteWaypoint(it)) }
        // Draw route on map
        drawRouteAndCalculateDistance(
            routePlan,
            points,
            routeColor
        )
    }

    fun clearRoute() {
        // Cancels any calculation still pending on the shared router before the drawn route is
        // removed.
        coreRouter.cancel()
        mapRoute?.also {
            // remove the route from the map
            mapToDrawOnto?.removeMapObject(it)
            mapRoute = null
        }
        // A custom route type or transport mode therefore lasts only until the next clear.
        setHereMapRouteOptions()
    }

    fun setHereMapRouteOptions(
        routeType: RouteOptions.Type = RouteOptions.Type.FASTEST,
        transportMode: RouteOptions.TransportMode = RouteOptions.TransportMode.CAR
    ) {
        routeOptions = RouteOptions()
            .setRouteType(routeType)
            .setTransportMode(transportMode)
    }

    private fun initHereMapRouteOptions() {
        if (routeOptions == null) {
            setHereMapRouteOptions()
        }
    }

    private fun setMapToDrawOnto(map: Map) {
        mapToDrawOnto = map
    }

    private fun drawRouteAndCalculateDistance(
        routePlan: RoutePlan,
        coordinates: List<GeoCoordinate>,
        @ColorInt routeColor: Int? = null
    ) {
        // Runs asynchronously, so drawRoute returns before anything is drawn; the outcome arrives
        // in onCalculateRouteFinished.
        coreRouter.calculateRoute(
            routePlan,
            object : Router.Listener<List<RouteResult>, RoutingError> {
                override fun onProgress(i: Int) {
                    // progress of route calculation
                }

                override fun onCalculateRouteFinished(
                    routeResults: List<RouteResult>,
                    routingError: RoutingError
                ) {
                    // A cancelled request and INVALID_OPERATION are only logged, which leaves the
                    // current route and its info untouched. Every other error clears the route and
                    // posts an empty RouteInfo.
                    when (routingError) {
                        RoutingError.NONE -> {
                            handleRouteResponse(
                                routeResults,
                                coordinates,
                                routeColor
                            )
                        }
                        RoutingError.ROUTING_CANCELLED -> {
                            MBLoggerKit.d("Route Request Cancelled", ContentValues.TAG)
                        }
                        RoutingError.INVALID_OPERATION -> {
                            MBLoggerKit.d("Another request in progress", ContentValues.TAG)
                        }
                        else -> {
                            handleRouteError()
                        }
                    }
                }
            }
        )
    }

    private fun handleRouteResponse(
        routeResults: List<RouteResult>,
        coordinates: List<GeoCoordinate>,
        @ColorInt routeColor: Int? = null
    ) {
         // Only the first result is used. If its route is null, nothing is drawn or posted.
         routeResults[0].route?.also{
             // Clearing an existing route also cancels the router and resets the options to the
             // defaults.
             if (mapRoute != null) {
                 clearRoute()
             }
             // The new route is added inside the coroutine on the main thread, and mapRoute is set
             // only after it is added and posted.
             GlobalScope.launch(Dispatchers.Main.immediate) {
                 val route = MapRoute(routeResults[0].route)
                 routeColor?.let {
                     route.color = it
                 }
                 // The route goes onto the map remembered from drawRoute. If that map is null, the
                 // route info is still posted and the zoom still runs.
                 mapToDrawOnto?.addMapObject(route)
                 setCurrentRoute(route)
                 // The zoom fits the requested waypoints, not the computed route geometry.
                 hereMapFunctionality.zoomToMultipleGeoCoordinates(coordinates)
                 mapRoute = route
             }
          }
    }

    private fun handleRouteError() {
        clearRoute()
        mapRoute = null
        // Replaces earlier route data with zero time and length, no maneuvers and a false flag.
        hereMapFunctionality
            .currentRouteManeuver
            .postValue(RouteInfo(0, 0, emptyList(), false))
    }

    fun setCurrentRoute(route: MapRoute) {
        // A fresh list is used on each call, so maneuvers from an earlier route are never carried
        // over.
        val maneuverList: MutableList<RouteManeuver> = mutableListOf()
        hereMapFunctionality
            .currentRouteManeuver
            .postValue(createRouteInfo(route, maneuverList))
    }

    private fun createRouteInfo(
        route: MapRoute,
        routeManeuver: MutableList<RouteManeuver>
    ): RouteInfo {
        // Travel time includes traffic and covers the whole route.
        val timeIncludingTraffic = route.route.getTtaIncludingTraffic(Route.WHOLE_ROUTE)
        val eta = timeIncludingTraffic!!.duration
        val length = route.route.length
        val maneuversList = route.route.maneuvers
        // Maneuvers with zero distance to the next one are removed first, then those with an
        // UNDEFINED turn. For example, of five maneuvers where one has distance 0 and another has
        // an UNDEFINED turn, three become RouteManeuver entries.
        val movingManeuversList = maneuversList.filter {
            it.distanceToNextManeuver != 0
        }
        val turnManeuversList = movingManeuversList.filter {
            it.turn != Maneuver.Turn.UNDEFINED
        }
        turnManeuversList.forEach {
            routeManeuver.add(
                RouteManeuver(
                    it.turn.mapToStringRes(it.action),
                    it.nextRoadNumber,
                    it.nextRoadName,
                    it.distanceToNextManeuver
                )
            )
        }
        // Each point of the route geometry is converted with the convertTo extension, in route
        // order.
        val geoCoordinates = route.route.routeGeometry.map { it.convertTo() }
        return RouteInfo(eta, length, routeManeuver, true, geoCoordinates)
    }

    private fun convertToGeoCoordinate(wayPoint: RouteWayPoint): GeoCoordinate {
        return GeoCoordinate(wayPoint.coordinate.latitude, wayPoint.coordinate.longitude)
    }
}
