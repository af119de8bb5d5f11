/*
 * Asks the Google Directions API for a route through the given waypoints and turns the first
 * returned route into a RouteInfo. calculateRoute builds a GeoApiContext and sends the first and
 * last points as origin and destination, with the rest as intermediate stops. It gets its answer
 * in an asynchronous callback. Every outcome reaches the caller's result lambda through
 * mainThreadHandler: a one-element List<RouteInfo> on success, or null on any failure.
 */
package com.ixtatia.ris.enterprise.mymap.map.google

import android.os.Handler
import android.os.Looper
import android.text.Html
import androidx.annotation.VisibleForTesting
import com.ixtatia.mbmobilesdk.utils.ifNotNull
import com.ixtatia.mycar.mapproviderapi.RouteCalculator
import com.ixtatia.mycar.mapproviderapi.TransportMode
import com.ixtatia.mycar.mapproviderapi.abstraction.GeoCoordinate
import com.ixtatia.mycar.mapproviderapi.route.RouteInfo
import com.ixtatia.mycar.mapproviderapi.route.RouteManeuver
import com.ixtatia.ris.enterprise.shared.utils.MyStarSecrets
import com.google.maps.DirectionsApi
import com.google.maps.GeoApiContext
import com.google.maps.PendingResult
import com.google.maps.model.DirectionsResult
import com.google.maps.model.DirectionsRoute
import com.google.maps.model.LatLng
import com.google.maps.model.TravelMode
import java.util.Locale

class GoogleMapRouteCalculator : RouteCalculator {
    /**
     * Created on first use; posting through it keeps every call to result on the main thread,
     * whichever thread the callback runs on.
     */
    private val mainThreadHandler: Handler by lazy {
        Handler(Looper.getMainLooper())
    }

    /**
     * The request is sent with setCallback, so this function returns before result is called. Even
     * the early return posts its null rather than calling result directly.
     */
    override suspend fun calculateRoute(
        wayPoints: Array<GeoCoordinate>,
        transportMode: TransportMode,
        result: (resultObject: Any?) -> Unit
    ) {
        // Without a license key (empty where the build holds none) the API refuses to build: the failure's answer, null.
        val geoApiContext = MyStarSecrets.Map.googleMapsLicenseKey.takeIf { it.isNotEmpty() }
            ?.let { GeoApiContext.Builder().apiKey(it).build() } ?: run { mainThreadHandler.post { result(null) }; return }
        // When either end point is missing, as with an empty array, ifNotNull gives null and
        // control goes to the fallback at the bottom, which shuts the context down and answers
        // null.
        ifNotNull(wayPoints.firstOrNull(), wayPoints.lastOrNull()) { origin, destination ->
            DirectionsApi.newRequest(geoApiContext)
                .origin(LatLng(origin.latitude, origin.longitude))
                .language(Locale.getDefault().language)
                .destination(LatLng(destination.latitude, destination.longitude)).apply {
                    // only the intermediate stops, origin and destination are set above
                    val waypoints: List<GeoCoordinate> =
                        wayPoints.filter { it != origin && it != destination }
                    // The filter above drops every point equal to origin or destination, including
                    // repeats in the middle of the array; for [A, B, A], only B becomes a stop.
                    val waypointArray: Array<LatLng> =
                        waypoints.map { LatLng(it.latitude, it.longitude) }.toTypedArray()
                    if (!waypointArray.isEmpty())
                        this.waypoints(*waypointArray)
                }.mode(mapTo(transportMode))
                .setCallback(object : PendingResult.Callback<DirectionsResult> {
                    override fun onResult(r: DirectionsResult?) {
                        // Shutting the context down before anything else releases it on every
                        // result path, including the null ones below.
                        geoApiContext.shutdown()
                        // Only the first route is used; its path joins the decoded polylines of
                        // every step of every leg, in order.
                        r?.routes?.firstOrNull()?.let { route ->
                            val steps: List<LatLng> = route.legs.flatMap { leg ->
                                leg.steps.flatMap { step ->
                                    step.polyline.decodePath()
                                }
                            }
                            // A route with no legs has no first leg and is answered with null.
                            ifNotNull(steps, route.legs.firstOrNull()) { path, leg ->
                                mainThreadHandler.post {
                                    val routeInfos = listOf(createRouteInfo(path, route))
                                    result(routeInfos)
                                }
                            } ?: mainThreadHandler.post {
                                result(null)
                            }
                        } ?: mainThreadHandler.post {
                            result(null)
                        }
                    }

                    override fun onFailure(e: Throwable) {
                        geoApiContext.shutdown()
                        mainThreadHandler.post {
                            result(null)
                        }
                    }
                })
        } ?: mainThreadHandler.post {
            // Here the shutdown runs inside the posted block on the main thread, unlike in the
            // callback paths.
            geoApiContext.shutdown()
            result(null)
        }
    }

    /**
     * Only PEDESTRIAN maps to walking; every other mode is requested as driving.
     */
    private fun mapTo(transportMode: TransportMode): TravelMode {
        return when (transportMode) {
            TransportMode.PEDESTRIAN -> TravelMode.WALKING
            else -> TravelMode.DRIVING
        }
    }

    /**
     * Distances and durations are summed over all legs and narrowed to Int; legs of 1200 m and 800
     * m give 2000. Maneuvers come from every step in leg order with the HTML stripped, and steps
     * of 0 m are dropped. The geometry argument is converted to GeoCoordinates point by point.
     */
    @VisibleForTesting()
    internal fun createRouteInfo(
        geometry: List<LatLng>, route: DirectionsRoute
    ): RouteInfo {
        val distance = route.legs.sumOf { it.distance.inMeters.toInt() }
        val duration: Int = route.legs.sumOf { it.duration.inSeconds.toInt() }
        val steps = route.legs.flatMap { it.steps.toList() }
        val maneuvers = steps.map { step ->
            RouteManeuver(
                distanceToNextManeuver = step.distance.inMeters.toInt(),
                fullReadableText = step.htmlInstructions.htmlToPlainText().trim()
            )
        }.filter { it.distanceToNextManeuver > 0 }
        return RouteInfo(
            duration,
            distance,
            maneuvers,
            routeGeometry = geometry.map {
                GeoCoordinate(it.lat, it.lng)
            }
        )

    }

    /**
     * Legacy mode flattens the instruction markup to text, and createRouteInfo trims the result.
     */
    private fun String.htmlToPlainText(): String =
        Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY).toString()
}
