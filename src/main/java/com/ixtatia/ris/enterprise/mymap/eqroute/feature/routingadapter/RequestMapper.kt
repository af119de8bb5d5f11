/*
 * Maps a route's two ends, the optional EQ preferences and the optional trailer state into a
 * RoutingAdapterRequest. RoutingAdapterRepository then sends this request. When both options are
 * null, the request carries only the vehicle and two waypoints.
 */
package com.ixtatia.ris.enterprise.mymap.eqroute.feature.routingadapter

import com.ixtatia.mycar.mapproviderapi.abstraction.GeoCoordinate
import com.ixtatia.ris.enterprise.mymap.eqroute.feature.routingadapter.networking.model.request.Electric
import com.ixtatia.ris.enterprise.mymap.eqroute.feature.routingadapter.networking.model.request.RouteSettings
import com.ixtatia.ris.enterprise.mymap.eqroute.feature.routingadapter.networking.model.request.RoutingAdapterRequest
import com.ixtatia.ris.enterprise.mymap.eqroute.feature.routingadapter.networking.model.request.Settings
import com.ixtatia.ris.enterprise.mymap.eqroute.feature.routingadapter.networking.model.request.Vehicle
import com.ixtatia.ris.enterprise.mymap.eqroute.feature.routingadapter.networking.model.request.WaypointsItem
import com.ixtatia.ris.enterprise.mymap.features.rangeassist.EqOptimizedRouteUserPreferences

/**
 * Builds the routing adapter's request: the electric section only with EQ preferences, the
 * trailer section only when the trailer state is known.
 */
object RequestMapper {

    /**
     * Sent as paymentProvider when the user's preferences restrict charging to this one provider.
     */
    private const val PAYMENT_PROVIDER_MERCEDES_ME_CHARGE = "MERCEDES_ME_CHARGE"
    /**
     * Sent in every other case, so the route may use stations of any payment provider.
     */
    private const val PAYMENT_PROVIDER_ANY = "ANY"

    /**
     * preferredTrailer is only sent inside RouteSettings, so it is dropped whenever
     * isTrailerPlugged is null. For example, false with "T1" sends RouteSettings(false, "T1"),
     * while null with "T1" sends no route settings. The waypoints are always exactly origin, then
     * destination.
     */
    fun generateRoutingAdapterRequest(
        vin: String,
        origin: GeoCoordinate,
        destination: GeoCoordinate,
        preferences: EqOptimizedRouteUserPreferences?,
        isTrailerPlugged: Boolean?,
        preferredTrailer: String?
    ) = RoutingAdapterRequest(
        routeSettings = isTrailerPlugged?.let { RouteSettings(it, preferredTrailer) },
        vehicle = Vehicle(vin),
        electric = preferences?.let {
            // The reserve fields are renamed here: reserveDestinationSoc becomes
            // preferredDestinationSOC and reserveChargeStationSoc becomes
            // preferredChargingStationSOC. startSOC stays null when the user has set none.
            Electric(
                startSOC = it.startSoc,
                settings = Settings(
                    paymentProvider = if (it.mercedesMeChargeOnly) PAYMENT_PROVIDER_MERCEDES_ME_CHARGE else PAYMENT_PROVIDER_ANY,
                    preferredDestinationSOC = it.reserveDestinationSoc,
                    preferredChargingStationSOC = it.reserveChargeStationSoc
                )
            )
        },
        waypoints = listOf(origin, destination).map { WaypointsItem(it.latitude, it.longitude) }
    )
}
