/*
 * Picks which backend builds a special route (EQ optimized or oversized-vehicle) and returns it as
 * a RouteResponse. getSpecialRoutes tests the request predicates in a fixed order. The first four
 * matches go to the routing adapter, each with a different set of arguments. Anything else goes to
 * the range assist service. The three request* helpers read the start and destination from the
 * shared CurrentRoute waypoints and signal OVN intent only through whether isTrailerPlugged is
 * null. The country code comes from the app build region and is passed only to routing adapter
 * calls.
 */
package com.ixtatia.ris.enterprise.mymap.eqroute

import android.content.Context

import com.ixtatia.mycar.mapproviderapi.abstraction.GeoCoordinate
import com.ixtatia.ris.enterprise.mymap.domain.CurrentRoute
import com.ixtatia.ris.enterprise.mymap.eqroute.feature.rangeassist.networking.RangeAssistRepository
import com.ixtatia.ris.enterprise.mymap.eqroute.feature.rangeassist.networking.retrofit.RangeAssistClient
import com.ixtatia.ris.enterprise.mymap.eqroute.feature.routingadapter.RequestMapper
import com.ixtatia.ris.enterprise.mymap.eqroute.feature.routingadapter.networking.RoutingAdapterRepository
import com.ixtatia.ris.enterprise.mymap.eqroute.feature.routingadapter.networking.retrofit.RoutingAdapterClient
import com.ixtatia.ris.enterprise.mymap.eqroute.model.RouteResponse
import com.ixtatia.ris.enterprise.mymap.features.FeatureVisibilityCheckerAbstraction
import com.ixtatia.ris.enterprise.mymap.features.isAppRoutingAdapterVisible
import com.ixtatia.ris.enterprise.mymap.features.isOvnV3Enabled
import com.ixtatia.ris.enterprise.mymap.features.isRangeAssistVisible
import com.ixtatia.ris.enterprise.mymap.features.rangeassist.EqOptimizedRouteUserPreferences
import com.ixtatia.ris.enterprise.mymap.features.route.isEvRouteInfoFeatureVisible
import com.ixtatia.ris.enterprise.mymap.utils.BuildRegionTypeHelper
import com.ixtatia.ris.enterprise.mymap.utils.BuildRegionTypeHelper.AppBuildRegion
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.model.CapabilityHeadUnitType
import com.ixtatia.ris.enterprise.shared.utils.VehicleCapabilitiesProvider

class SpecialRouteRequester(
    private val featureVisibilityChecker: FeatureVisibilityCheckerAbstraction,
    private val buildRegionTypeHelper: BuildRegionTypeHelper,
    private val context: Context,
    private val vehicleCapabilitiesProvider: VehicleCapabilitiesProvider
) {

    fun getSpecialRoutes(
        vin: String,
        origin: GeoCoordinate,
        destination: GeoCoordinate,
        eqPreferences: EqOptimizedRouteUserPreferences?,
        isTrailerPlugged: Boolean? = null,
        preferredTrailer: String? = null
    ): RouteResponse {
        // Order matters because this test ignores trailer state. On an NTG7 head unit with range
        // assist or EV route info visible and OVN v3 enabled, even requestOvnRoute lands here.
        // That call carries null eqPreferences and isTrailerPlugged = false, and both go to the
        // routing adapter as they are.
        return if (isOvnV3WithEqRequest()) {
            getRoutingAdapterRequest(
                vin = vin,
                origin = origin,
                destination = destination,
                preferences = eqPreferences,
                isTrailerPlugged = isTrailerPlugged,
                countryCode = getCountryCode(),
                preferredTrailer = preferredTrailer
            )
        } else if (isNonEqOvnV3Request(isTrailerPlugged)) {
            // This is reached when the EQ-specific test fails but OVN v3 is on and a trailer state
            // was given. The EQ preferences are dropped here, so the request mapper receives null
            // preferences.
            getRoutingAdapterRequest(
                vin = vin,
                origin = origin,
                destination = destination,
                isTrailerPlugged = isTrailerPlugged,
                countryCode = getCountryCode(),
                preferredTrailer = preferredTrailer
            )
        } else if (isOvnV2Request(isTrailerPlugged)) {
            // Any call with a non-null trailer state that fell through the OVN v3 checks ends
            // here. Both the trailer state and preferredTrailer are dropped, so
            // requestOvnRouteWithTrailerType behaves like requestOvnRoute on this path.
            getRoutingAdapterRequest(
                vin = vin,
                origin = origin,
                destination = destination,
                countryCode = getCountryCode(),
            )
        } else if (isEvV2Request()) {
            // Only calls with a null trailer state get this far, such as requestEqOptimizedRoute,
            // because a non-null state is caught by the branch above.
            getRoutingAdapterRequest(
                vin = vin,
                origin = origin,
                destination = destination,
                preferences = eqPreferences,
                countryCode = getCountryCode(),
            )
        } else {
            // requireNotNull throws IllegalArgumentException on null preferences. The OVN helpers
            // never reach this point because their trailer state is non-null.
            // requestEqOptimizedRoute always supplies preferences, so only a direct call with null
            // preferences and null trailer state fails here.
            getRangeAssistRequest(vin, origin, destination, requireNotNull(eqPreferences))
        }
    }

    /**
     * The EQ optimized route from the current route's start to its destination; the trailer state
     * is unknown, so the OVN branches are not taken.
     */
    fun requestEqOptimizedRoute(vin: String, eqPreferences: EqOptimizedRouteUserPreferences): RouteResponse =
        getSpecialRoutes(vin, routeStart(), routeDestination(), eqPreferences)

    /**
     * The oversized-vehicle route of the current route, with no trailer plugged and no EQ
     * preferences.
     */
    fun requestOvnRoute(vin: String): RouteResponse =
        getSpecialRoutes(vin, routeStart(), routeDestination(), null, isTrailerPlugged = false)

    /**
     * The oversized-vehicle route of the current route with the given trailer plugged.
     */
    fun requestOvnRouteWithTrailerType(vin: String, preferredTrailer: String?): RouteResponse =
        getSpecialRoutes(
            vin, routeStart(), routeDestination(), null, isTrailerPlugged = true, preferredTrailer = preferredTrailer
        )

    // The caller checks that the route has waypoints; the first is the start and the last the
    // destination.
    private fun routeStart(): GeoCoordinate = CurrentRoute.waypoints.first().coordinate

    /**
     * With a single waypoint, the start and destination are the same coordinate.
     */
    private fun routeDestination(): GeoCoordinate = CurrentRoute.waypoints.last().coordinate

    /**
     * A new repository and client are built on every call. The country code goes to the repository
     * separately, not into the request body that RequestMapper builds.
     */
    private fun getRoutingAdapterRequest(
        vin: String,
        origin: GeoCoordinate,
        destination: GeoCoordinate,
        preferences: EqOptimizedRouteUserPreferences? = null,
        isTrailerPlugged: Boolean? = null,
        countryCode: String? = null,
        preferredTrailer: String? = null
    ): RouteResponse {
        return RoutingAdapterRepository(
            RoutingAdapterClient(
            )
        ).getRoutingAdapterRoute(
            vin,
            countryCode,
            RequestMapper.generateRoutingAdapterRequest(
                vin,
                origin,
                destination,
                preferences,
                isTrailerPlugged,
                preferredTrailer
            )
        )
    }

    private fun getRangeAssistRequest(
        vin: String,
        origin: GeoCoordinate,
        destination: GeoCoordinate,
        preferences: EqOptimizedRouteUserPreferences
    ): RouteResponse {
        // The package-qualified RequestMapper avoids a clash with the routing adapter
        // RequestMapper imported above. The repository runs the call with execute(), so this
        // blocks the calling thread until the service answers.
        return RangeAssistRepository(RangeAssistClient(context)).getEqOptimizedRoute(
            com.ixtatia.ris.enterprise.mymap.eqroute.feature.rangeassist.RequestMapper.generateRangeAssistRequest(
                vin,
                origin,
                destination,
                preferences
            )
        )
    }

    private fun isNtg7() =
        vehicleCapabilitiesProvider.headUnitType == CapabilityHeadUnitType.NTG7

    /**
     * All three must hold: an NTG7 head unit, either range assist or EV route info visible, and
     * OVN v3 enabled.
     */
    fun isOvnV3WithEqRequest(): Boolean {
        return isNtg7() && (featureVisibilityChecker.isRangeAssistVisible() ||
            isEvRouteInfoFeatureVisible(featureVisibilityChecker)) &&
            featureVisibilityChecker.isOvnV3Enabled()
    }

    /**
     * Both false and true count as a trailer state; only null means the call is not an OVN
     * request.
     */
    fun isNonEqOvnV3Request(isTrailerPlugged: Boolean?) : Boolean {
        return isTrailerPlugged != null && featureVisibilityChecker.isOvnV3Enabled()
    }

    fun isOvnV2Request(isTrailerPlugged: Boolean?) : Boolean {
        // No feature flag is checked, so this is true whenever a trailer state is present.
        return isTrailerPlugged != null
    }

    fun isEvV2Request(): Boolean {
        return featureVisibilityChecker.isAppRoutingAdapterVisible()
    }

    fun getCountryCode(): String? {
        // Only the US, JP and KR builds send a country code, which is the region's code in upper
        // case. Every other region yields null.
        return when (val appRegion = buildRegionTypeHelper.getAppBuildRegion()) {
            AppBuildRegion.US, AppBuildRegion.JP, AppBuildRegion.KR -> appRegion.code.uppercase()
            else -> null
        }
    }

}
