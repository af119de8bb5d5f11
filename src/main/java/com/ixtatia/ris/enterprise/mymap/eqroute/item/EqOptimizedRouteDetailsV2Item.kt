/*
 * Builds the data-bound state for one row of an optimized route list: the origin, the destination
 * or a charging stop between them. Each value is computed once in the constructor from this stop's
 * RouteOverview, the previous stop's overview and the waypoint list, then exposed as LiveData for
 * the layout. The start charge comes from the previous stop's arrival charge, or from this
 * overview's departure charge at the origin. The end charge is this overview's departure charge.
 * Only the address can change later, when an asynchronous lookup posts a result, and taps are
 * reported back with the row's index.
 */
package com.ixtatia.ris.enterprise.mymap.eqroute.item

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import com.ixtatia.mycar.mapproviderapi.address.Address
import com.ixtatia.mycar.mapproviderapi.route.RouteWaypoint
import com.ixtatia.ris.enterprise.mymap.data.remote.AddressRepository
import com.ixtatia.ris.enterprise.mymap.ui.rangeassist.RouteOverview
import com.ixtatia.ris.enterprise.mymap.route.BR
import com.ixtatia.ris.enterprise.mymap.route.R
import com.ixtatia.ris.enterprise.shared.extension.localisedDisplayValue
import com.ixtatia.ris.enterprise.shared.features.charging.SocBatteryState
import com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData
import com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem
import com.ixtatia.ris.enterprise.shared.utils.UnitProvider
import com.ixtatia.ris.enterprise.shared.utils.getDistanceString
import com.ixtatia.ris.enterprise.shared.utils.time.DurationFormatter

class EqOptimizedRouteDetailsV2Item(context: Context,
                                    addressRepository: AddressRepository,
                                    routeOverview: RouteOverview,
                                    prevRouteOverview: RouteOverview?,
                                    isOrigin: Boolean,
                                    isDestination: Boolean,
                                    waypoints: ArrayList<RouteWaypoint>,
                                    private val index: Int,
                                    durationFormatter: DurationFormatter,
                                    val onClicked: ((Int) -> Unit)? = null) : MultipleRecyclerItem() {

    companion object {
        private const val EMPTY_STRING = ""
        private const val SECOND_TO_MIN_DIVISOR = 60
        /**
         * A charge of 19 still counts as low in getSocIconColor; 20 is the first value shown in
         * the accent color.
         */
        private const val SOC_WARNING = 19
        /**
         * Start charge used for a row that is not the origin and has no previous overview, so that
         * row shows 0%.
         */
        private const val FALLBACK_SOC = 0

        /**
         *  Low-charge color for a state of charge at or below SOC_WARNING
         * */
        private fun getSocIconColor(context: Context, soc: Int) = if (soc > SOC_WARNING) context.getColor(R.color.accent_primary) else context.getColor(
                R.color.eq_route_low_charge)

        private fun createSocText(context: Context, soc: Int) = context.getString(R.string.mycar_common_value_unit_ratio_percent_android, soc.localisedDisplayValue())

        /**
         * Charging time arrives in seconds and integer division turns it into whole minutes, e.g.
         * 4500 s gives 75 and 119 s gives 1.
         */
        private fun createTimeDurationText(durationFormatter: DurationFormatter, context: Context, overallChargeTime: Int) = durationFormatter.narrowedTimeString(context.resources, overallChargeTime / SECOND_TO_MIN_DIVISOR, true)

        /**
         * Departure SOC at the origin, otherwise the arrival SOC of the previous stop
         * */
        private fun getStartSoc(isOrigin: Boolean, routeOverview: RouteOverview, prevRouteOverview: RouteOverview?) = when {
            isOrigin -> routeOverview.departureSOC
            prevRouteOverview != null -> prevRouteOverview.arrivalSOC
            else -> FALLBACK_SOC
        }

        /**
         * Formula format:
         * 1h 20min (25.7 km)
         * */
        private fun createDistanceToTravel(durationFormatter: DurationFormatter, context: Context, routeDetails: RouteOverview): String {
            val duration = durationFormatter.narrowedTimeString(context.resources, routeDetails.timeToTravel / SECOND_TO_MIN_DIVISOR, true)
            val distance = getDistanceString(context, routeDetails.distanceToTravel.toInt(), UnitProvider.distanceUnit)
            return "$duration ($distance)"
        }
    }

    /**
     * Origin is tested before destination, so a row flagged as both uses the first waypoint; a
     * missing waypoint or icon falls back to a default drawable.
     */
    val locationIcon = MutableLiveData(when {
        isOrigin -> ContextCompat.getDrawable(context, waypoints.firstOrNull()?.icon ?: R.drawable.ic_location_pin_no_shadow)
        isDestination -> ContextCompat.getDrawable(context, waypoints.lastOrNull()?.icon ?: R.drawable.ic_waypoint_destination)
        else -> ContextCompat.getDrawable(context, R.drawable.icon_eq_station_black)
    })

    /**
     * An origin without a waypoint title shows an empty name, the destination falls back to a
     * generic label, and every stop in between shows the charging station label.
     */
    val locationName = NonNullableLiveData(when {
        isOrigin -> waypoints.firstOrNull()?.title ?: EMPTY_STRING
        isDestination -> waypoints.lastOrNull()?.title ?: context.getString(R.string.mystar_map_rangeassist_route_destination)
        else -> context.getString(R.string.mystar_map_rangeassist_route_charging_station)
    })

    /**
     * Stops pass no waypoint, so createAddress takes their address from the RouteOverview's
     * locationName.
     */
    val locationAddress = NonNullableLiveData(createAddress(addressRepository, routeOverview, when {
        isOrigin -> waypoints.firstOrNull()
        isDestination -> waypoints.lastOrNull()
        else -> null
    }))

    val chargeDuration = NonNullableLiveData(createTimeDurationText(durationFormatter, context, routeOverview.chargingTime))

    /**
     * All three start values come from the same inputs; at the origin they equal the end values
     * because both read routeOverview.departureSOC.
     */
    val startSocIcon = MutableLiveData(ContextCompat.getDrawable(context, SocBatteryState.getSocBatteryState(getStartSoc(isOrigin, routeOverview, prevRouteOverview)).batteryIconRes))
    val startSoc = NonNullableLiveData(createSocText(context, getStartSoc(isOrigin, routeOverview, prevRouteOverview)))
    val startSocColor = NonNullableLiveData(getSocIconColor(context, getStartSoc(isOrigin, routeOverview, prevRouteOverview)))

    val endSocIcon = MutableLiveData(ContextCompat.getDrawable(context, SocBatteryState.getSocBatteryState(routeOverview.departureSOC).batteryIconRes))
    val endSoc = NonNullableLiveData(createSocText(context, routeOverview.departureSOC))
    val endSocColor = NonNullableLiveData(getSocIconColor(context, routeOverview.departureSOC))

    val travelInfo = NonNullableLiveData(createDistanceToTravel(durationFormatter, context, routeOverview))

    val isOrigin = NonNullableLiveData(isOrigin)
    val isDestination = NonNullableLiveData(isDestination)

    /**
     * Colors are fixed at construction; isStopOver reads the LiveData properties above, so those
     * must be declared before these lines to be initialized when it runs.
     */
    val infoColor = if (isStopOver) NonNullableLiveData(context.getColor(R.color.ris_accent_primary_15))  else NonNullableLiveData(context.getColor(R.color.eq_rout_card_highlight_color))
    val iconColor = if (isStopOver) NonNullableLiveData(context.getColor(R.color.accent_primary)) else NonNullableLiveData(context.getColor(R.color.contrast_color))
    val isStopOver: Boolean
        get() = !this.isOrigin.value && !this.isDestination.value

    /**
     * Reports this row's index to the owner; does nothing when no callback was given.
     */
    fun onClicked() = onClicked?.invoke(index)

    private fun createAddress(addressRepository: AddressRepository, routeDetails: RouteOverview, routeWaypoint: RouteWaypoint?): String {
        routeWaypoint?.let {
            // A stored waypoint address is used directly with line breaks joined by commas, e.g.
            // "Main St 1\n12345 Town" becomes "Main St 1, 12345 Town".
            return it.address?.replace("\n", ", ") ?: run {
                // Without a stored address the repository is asked by coordinate; a non-Address
                // result is ignored, and an Address is posted to locationAddress as street, postal
                // code and city.
                addressRepository.getAddress(it.coordinate) { result ->
                    (result as? Address)?.let {
                        locationAddress.postValue(it.addressFormatter.getStreetPostalAndCity(it))
                    }
                }
                EMPTY_STRING
            }
        }
        // With no waypoint, the overview's locationName is passed through transformToTransferModel
        // and formatted; if either step yields null, the address is an empty string.
        return routeDetails.locationName?.transformToTransferModel()?.let {
            it.addressFormatter.getStreetPostalAndCity(it)
        } ?: EMPTY_STRING
    }

    override val layoutRes: Int get() = R.layout.item_eq_optimized_route_details_v2

    override val modelId: Int get() = BR.item
}
