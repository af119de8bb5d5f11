/*
 * Builds the data-bound model for one row of an optimized route list. At construction it turns a
 * RouteOverview's charge values, charging time, travel time and distance into formatted strings
 * and colors. The init block fills the address line: stop-overs use the location name already in
 * the overview, and every other row asks AddressRepository to look up a waypoint coordinate, with
 * the result posted later. typeOfLocation also picks the row's icon and address title, and
 * getGradient combines the two charge colors into a vertical bar.
 */
package com.ixtatia.ris.enterprise.mymap.eqroute.item

import android.content.Context
import android.graphics.drawable.GradientDrawable

import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData

import com.ixtatia.mycar.mapproviderapi.abstraction.GeoCoordinate
import com.ixtatia.mycar.mapproviderapi.address.Address
import com.ixtatia.mycar.mapproviderapi.route.RouteWaypoint
import com.ixtatia.ris.enterprise.mymap.data.remote.AddressRepository
import com.ixtatia.ris.enterprise.mymap.ui.rangeassist.RouteOverview
import com.ixtatia.ris.enterprise.mymap.route.BR
import com.ixtatia.ris.enterprise.mymap.route.R
import com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem
import com.ixtatia.ris.enterprise.shared.utils.TimeUtils
import com.ixtatia.ris.enterprise.shared.utils.UnitProvider
import com.ixtatia.ris.enterprise.shared.utils.getDistanceString
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class EqOptimizedRouteDetailsItem(val context: Context,
                                  private val addressRepository: AddressRepository,
                                  private val index: Int,
                                  private val waypoints: ArrayList<RouteWaypoint>,
                                  private val routeDetails: RouteOverview,
                                  val onClicked: ((Int) -> Unit)? = null) : MultipleRecyclerItem() {

    /**
     * Empty until getAddress or the repository callback posts a value; postValue lets the callback
     * run on any thread.
     */
    val locationAddress = MutableLiveData<String>()

    /**
     * An origin row uses the first waypoint's icon and a destination row the last one's, each with
     * its own drawable fallback; other types always show the station icon.
     */
    val locationImage = MutableLiveData(getImage())

    /**
     * Both colors are computed once here and reused by getGradient.
     */
    val arrivalTextColor: Int = getColor(routeDetails.arrivalSOC)

    val departureTextColor: Int = getColor(routeDetails.departureSOC)

    val arrivalSoc: MutableLiveData<String> = MutableLiveData(
            context.getString(R.string.mycar_common_value_unit_ratio_percent, routeDetails.arrivalSOC.toString()))
    val departureSoc: MutableLiveData<String> = MutableLiveData(
            context.getString(R.string.mycar_common_value_unit_ratio_percent, routeDetails.departureSOC.toString()))

    /**
     * Seconds are divided by 60 before formatting, so 1800 becomes 30 minutes.
     */
    val chargeTime: MutableLiveData<String> = MutableLiveData(
            TimeUtils.Format.narrowedTimeString(context, routeDetails.chargingTime.div(SECOND_TO_MIN_DIVISOR), true))
    /**
     * Produces "time (distance)", with the distance cut to a whole number by toInt.
     */
    val travelDetails: MutableLiveData<String> = MutableLiveData(TimeUtils.Format.narrowedTimeString(context,
            routeDetails.timeToTravel.div(SECOND_TO_MIN_DIVISOR), true) +
            " (" + getDistanceString(context, routeDetails.distanceToTravel.toInt(),
            UnitProvider.distanceUnit) + ")")

    override val modelId: Int get() {
        return BR.item
    }

    override val layoutRes: Int get() {
        return R.layout.item_eq_optimized_route_details
    }

    init {
        // Any non-stop-over row calls first() and last(), which throw on an empty waypoint list,
        // so those rows need at least one waypoint.
        if (!isStopOver()) {
            val lastWaypoint = waypoints.last()
            val firstWaypoint = waypoints.first()
            // A destination row looks up the last waypoint's coordinate; an origin row or any
            // unrecognised type uses the first.
            val coordinate = if (isDestination()) {
                lastWaypoint.coordinate
            } else {
                firstWaypoint.coordinate
            }
            createAddressRequest(coordinate)
        } else {
            getAddress()
        }
    }

    companion object {
        private const val ORIGIN = "origin"
        private const val DESTINATION = "destination"
        private const val STOPOVER = "stopOver"
        private const val SECOND_TO_MIN_DIVISOR = 60
        private const val CORNER_RADIUS = 15F
    }

    /**
     * Passes this row's position, not a waypoint, to the callback; does nothing when no callback
     * was given.
     */
    fun onClicked() = onClicked?.invoke(index)

    fun isDestination() = routeDetails.typeOfLocation == DESTINATION

    fun isStopOver() = routeDetails.typeOfLocation == STOPOVER

    fun isOrigin() = routeDetails.typeOfLocation == ORIGIN

    private fun getImage(): Int {
        return when (routeDetails.typeOfLocation) {
            ORIGIN -> {
                val lastWaypoint = waypoints.firstOrNull()
                lastWaypoint?.icon ?: R.drawable.ic_location_pin_no_shadow
            }
            DESTINATION -> {
                val lastWaypoint = waypoints.lastOrNull()
                lastWaypoint?.icon ?: R.drawable.ic_waypoint_destination
            }
            else -> R.drawable.icon_eq_station_black
        }

    }

    fun getGradient(): GradientDrawable {
        val departureSOC = routeDetails.departureSOC
        val arrivalSOC = routeDetails.arrivalSOC
        // A third, moderate stop is added only for a steep drop: departing at 90 and arriving at
        // 10 gives full, moderate, low. A 60 to 30 trip keeps just its two stops.
        val colors: IntArray = if (departureSOC in 75..100 && arrivalSOC in 0..25) {
            intArrayOf(departureTextColor,
                    ContextCompat.getColor(context, R.color.eq_route_moderate_charge),
                    arrivalTextColor)
        } else {
            intArrayOf(departureTextColor, arrivalTextColor)
        }

        return GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors).apply {
            cornerRadius = CORNER_RADIUS
        }
    }

    private fun getAddress() {
        val chargingStation = context.getString(R.string.mystar_map_rangeassist_route_charging_station)
        // The text is the charging-station label, a newline, then the formatted location name.
        val address = routeDetails.locationName?.transformToTransferModel()?.getFormatted()
        locationAddress.postValue("$chargingStation \n$address")
    }

    /**
     * GlobalScope means the request is not cancelled with the row. The address is posted by the
     * callback from handleAddressResponse, not by this coroutine.
     */
    private fun createAddressRequest(geoCoordinate: GeoCoordinate) = GlobalScope.launch(Dispatchers.Main) {
        addressRepository.getAddress(geoCoordinate, handleAddressResponse())
    }

    /**
     * Any response that is not an Address is only logged, so locationAddress keeps no value.
     */
    private fun handleAddressResponse(): (Any?) -> Unit = { it ->
        if (it is Address) {
            locationAddress.postValue(getAddressTitle() + "\n" + it.getFormatted())
        } else {
            MyStarLogger.e("Cannot load address")
        }
    }

    /**
     * A destination row gets a fixed label; other rows use the first waypoint's title, or an empty
     * string when it has none.
     */
    private fun getAddressTitle(): String {
        return if (isDestination()) {
            context.getString(R.string.mystar_map_rangeassist_route_destination)
        } else {
            val waypoint = waypoints.firstOrNull()
            waypoint?.title ?: ""
        }
    }

    /**
     * Bands are inclusive: 25 is low, 26 through 74 are moderate, and 75 or more is full, as is
     * any negative value.
     */
    private fun getColor(value: Int): Int {
        return when (value) {
            in 0..25 -> ContextCompat.getColor(context, R.color.eq_route_low_charge)
            in 26..74 -> ContextCompat.getColor(context, R.color.eq_route_moderate_charge)
            else -> ContextCompat.getColor(context, R.color.eq_route_full_charge)
        }
    }
}
