/*
 * Wraps a RouteCalculator callback in a suspend call that returns the first route, and stores a
 * don't-show flag for a route hint in SharedPreferences. getFirstRouteInfo launches getRoutes in
 * the repository's own scope and waits for its callback. Both flag methods use the same prefixed
 * key.
 */
package com.ixtatia.ris.enterprise.mymap.data.remote

import android.content.SharedPreferences
import com.ixtatia.mycar.mapproviderapi.RouteCalculator
import com.ixtatia.mycar.mapproviderapi.TransportMode
import com.ixtatia.mycar.mapproviderapi.abstraction.GeoCoordinate
import com.ixtatia.mycar.mapproviderapi.route.RouteInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class RouteRepository(
    private val routeCalculator: RouteCalculator,
    private val prefs: SharedPreferences,
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.Default)
) {
    suspend fun getFirstRouteInfo(
        wayPoints: Array<GeoCoordinate>,
        transportMode: TransportMode
    ): RouteInfo? {
        // The caller stays suspended until the calculator calls back. A second callback would make
        // resume throw IllegalStateException. No route (null or an empty list) resumes it with null.
        return suspendCoroutine {
            // suspendCoroutine is not cancellable, so cancelling the caller neither stops this job
            // nor resumes the caller early.
            scope.launch {
                getRoutes(
                    wayPoints,
                    transportMode,
                    { routes ->
                        // Resumes the caller with the first calculated route
                        it.resume((routes as? List<*>)?.firstOrNull() as RouteInfo?)
                    }
                )
            }
        }
    }

    /**
     * Nothing suspends here; the result callback is forwarded as it is.
     */
    suspend fun getRoutes(
        wayPoints: Array<GeoCoordinate>,
        transportMode: TransportMode,
        result: (Any?) -> Unit) {
        routeCalculator.calculateRoute(wayPoints, transportMode, result)
    }

    /**
     * Reads false until setIonityHintDontShowActive has stored true.
     */
    fun isIonityHintDontShowActive(): Boolean {
        return prefs.getBoolean(
            "$ROUTE_SCREEN_PREFIX$INOITY_HINT",
            false
        )
    }

    fun setIonityHintDontShowActive() {
        // apply writes to disk asynchronously, and nothing here sets the flag back to false.
        prefs
            .edit()
            .putBoolean(
                "$ROUTE_SCREEN_PREFIX$INOITY_HINT",
                true
            )
            .apply()
    }

    companion object {
        /**
         * Both parts form the key ROUTE_INOITY_HINT_DONT_SHOW, so renaming either one stops
         * earlier stored values from being read.
         */
        private const val ROUTE_SCREEN_PREFIX = "ROUTE_"
        private const val INOITY_HINT = "INOITY_HINT_DONT_SHOW"
    }
}
