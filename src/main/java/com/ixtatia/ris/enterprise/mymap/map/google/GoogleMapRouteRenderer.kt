/*
 * Draws a computed route as a polyline on a GoogleMap and publishes its RouteInfo through
 * googleMapFunctionality. drawRoute first fills in waypoints that carry an address id via
 * autoSuggest. It then asks googleMapRouteCalculator for a route in the current travelMode, and
 * the answer goes to handleResponse or handleError. travelMode should be set through
 * setGoogleMapRouteOptions before drawRoute, because it picks both the requested mode and the line
 * pattern.
 */
package com.ixtatia.ris.enterprise.mymap.map.google

import android.content.Context
import androidx.annotation.VisibleForTesting
import com.ixtatia.mbmobilesdk.utils.ifNotNull
import com.ixtatia.mycar.mapproviderapi.TransportMode
import com.ixtatia.mycar.mapproviderapi.abstraction.GeoCoordinate
import com.ixtatia.mycar.mapproviderapi.abstraction.MapPolyline
import com.ixtatia.mycar.mapproviderapi.abstraction.PolygonStyle
import com.ixtatia.mycar.mapproviderapi.route.RouteInfo
import com.ixtatia.mycar.mapproviderapi.route.RouteWaypoint
import com.ixtatia.ris.enterprise.mymap.map.google.extension.convertToGoogleMapPolyline
import com.ixtatia.ris.enterprise.shared.R
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Polyline
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class GoogleMapRouteRenderer(
    private val context: Context,
    private val googleMapFunctionality: GoogleMapFunctionality,
    @VisibleForTesting
    internal val googleMapRouteCalculator: GoogleMapRouteCalculator,
    @VisibleForTesting
    internal val autoSuggest: GoogleMapSearchAutoSuggest,
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.Default)
) {
    private var routePolyline: Polyline? = null
    private var mapToDrawOnto: GoogleMap? = null

    @VisibleForTesting
    internal var travelMode: TransportMode = TransportMode.CAR
    /**
     * An empty list does nothing, not even storing the map. All work runs in scope, so the call
     * returns at once.
     */
    fun drawRoute(routeList: List<RouteWaypoint>, mapToDrawOnto: GoogleMap?) {
        if (routeList.isNotEmpty()) {
            this.mapToDrawOnto = mapToDrawOnto
            scope.launch {
                var routeError = false
                for (waypoint in routeList) {
                    // Only waypoints where both values are non-null get their coordinate replaced
                    // by the fetched place. A failed fetch is handled, but the loop goes on, so
                    // handleError can run more than once.
                    ifNotNull(waypoint.coordinate.isOrigin(), waypoint.fetchAddressId) { isOrigin, id ->
                        try {
                            val place = autoSuggest.fetchDetails(id)
                            waypoint.coordinate.update(place.first)
                        } catch (e: Exception) {
                            handleError()
                            routeError = true
                        }
                    }
                }
                // Any failed lookup skips the route request entirely.
                if (routeError) return@launch

                // This catch only sees exceptions thrown while starting the request; later
                // failures arrive as a null response.
                try {
                    googleMapRouteCalculator.calculateRoute(
                        routeList.map { it.coordinate }.toTypedArray(), travelMode
                    ) { response: Any? ->
                        (response as? List<RouteInfo>)?.let {
                            handleResponse(it)
                        } ?: handleError()
                    }
                } catch (e: Exception) {
                    handleError()
                }
            }
        }
    }

    /**
     * clearRoute is moved to the main thread because this can be called from drawRoute's
     * background coroutine. Observers then get a RouteInfo with zero distance, zero duration and
     * no maneuvers.
     */
    private fun handleError() {
        scope.launch(Dispatchers.Main) { clearRoute() }
        googleMapFunctionality.currentRouteManeuver.postValue(RouteInfo(0, 0, emptyList(), false))
    }

    /**
     * Only the first RouteInfo is used. The camera is fitted to the first and last geometry
     * points, or to an empty list when there is no geometry.
     */
    internal fun handleResponse(routesItem: List<RouteInfo>) {
        routesItem.firstOrNull()?.let { routes ->
            showRoute(routes.routeGeometry)
            googleMapFunctionality.currentRouteManeuver.postValue(routes)
            googleMapFunctionality.zoomToMultipleGeoCoordinates(
                listOfNotNull(
                    routes.routeGeometry?.firstOrNull(),
                    routes.routeGeometry?.lastOrNull()
                )
            )
        }
    }

     fun setGoogleMapRouteOptions(transportMode: TransportMode = TransportMode.CAR) {
        travelMode = transportMode
    }
    /**
     * Along the drawRoute path this runs on the main thread, since the calculator posts its answer
     * there. The when has no else branch, so it must cover every TransportMode. If mapToDrawOnto
     * is null, the old line is still removed and routePolyline becomes null.
     */
    private fun showRoute(route: List<GeoCoordinate>?) {
        route?.let {
            val polylineOptions = MapPolyline(
                    shape = it,
                    lineColor = R.color.blue_overlay,
                    polygonStyle = when (travelMode) {
                        TransportMode.CAR -> PolygonStyle.NO_PATTERN
                        TransportMode.PEDESTRIAN -> PolygonStyle.DASH_PATTERN
                    },
                    lineWidth = 20,
                ).convertToGoogleMapPolyline(context)
            routePolyline?.remove()
            routePolyline = mapToDrawOnto?.addPolyline(polylineOptions)
        }
    }

    /**
     * Only the line is removed; routePolyline keeps its reference until the next showRoute
     * replaces it.
     */
    fun clearRoute() {
        routePolyline?.remove()
    }
}
