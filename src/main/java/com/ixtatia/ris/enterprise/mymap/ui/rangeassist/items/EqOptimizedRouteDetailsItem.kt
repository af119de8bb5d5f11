/*
 * Builds one row of a charging-optimized route list for an origin, a charging stopover or a
 * destination, turning the RouteOverview's charge levels, charging time, travel time and distance
 * into LiveData values and colours for data binding. On construction, the init block fills
 * address: stopovers take it straight from the station name, and other rows look it up
 * asynchronously through the address repository from a CurrentRoute waypoint. Text colours and the
 * background gradient share the same charge bands from getColor.
 */
package com.ixtatia.ris.enterprise.mymap.ui.rangeassist.items

import android.content.Context
import android.graphics.drawable.GradientDrawable
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.ris.enterprise.mymap.coroutines.ViewModelScope
import com.ixtatia.ris.enterprise.mymap.data.remote.AddressRepository
import com.ixtatia.ris.enterprise.mymap.domain.Address
import com.ixtatia.ris.enterprise.mymap.domain.CurrentRoute
import com.ixtatia.mycar.mapproviderapi.abstraction.GeoCoordinate
import com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem
import com.ixtatia.ris.enterprise.mymap.route.BR
import com.ixtatia.ris.enterprise.mymap.route.R
import com.ixtatia.ris.enterprise.mymap.ui.rangeassist.RouteOverview
import com.ixtatia.ris.enterprise.shared.utils.TimeUtils
import com.ixtatia.ris.enterprise.shared.utils.UnitProvider
import com.ixtatia.ris.enterprise.shared.utils.getDistanceString
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class EqOptimizedRouteDetailsItem(
    val context: Context,
    val index: Int,
    private val routeDetails: RouteOverview,
    val onClicked: ((Int) -> Unit)? = null
) : MultipleRecyclerItem(), KoinComponent, ViewModelScope {
    companion object {
        private const val DESTINATION = "destination"
        private const val STOPOVER = "stopOver"
        private const val ORIGIN = "origin"
        /**
         * Converts the second-based times to the minutes that narrowedTimeString expects, so 1800
         * becomes 30.
         */
        private const val SECOND_TO_MIN_DIVISOR = 60
        private const val CORNER_RADIUS = 15F
    }

    private val addressRepository: AddressRepository by inject()

    val address = MutableLiveData<String>()
    val image = MutableLiveData(imageResource())
    /**
     * Computed once at construction; getGradient reuses both colours as its end stops.
     */
    val arrivalTextColor: Int = getColor(routeDetails.arrivalSOC)
    val departureTextColor: Int = getColor(routeDetails.departureSOC)

    val arrivalSoc = MutableLiveData(context.getString(R.string.mycar_common_value_unit_ratio_percent,
        routeDetails.arrivalSOC.toString()))
    val departureSoc = MutableLiveData(context.getString(R.string.mycar_common_value_unit_ratio_percent,
        routeDetails.departureSOC.toString()))

    val chargeTime = MutableLiveData(TimeUtils.Format.narrowedTimeString(context, routeDetails.chargingTime / SECOND_TO_MIN_DIVISOR, true))
    /**
     * Shows the duration and then the distance in parentheses, formatted in UnitProvider's
     * distance unit.
     */
    val travelDetails = MutableLiveData(TimeUtils.Format.narrowedTimeString(context, routeDetails.timeToTravel / SECOND_TO_MIN_DIVISOR, true) +
            " (" + getDistanceString(context, routeDetails.distanceToTravel.toInt(), UnitProvider.distanceUnit) + ")")

    fun isDestination(): Boolean {
        return routeDetails.typeOfLocation == DESTINATION
    }

    fun isStopOver(): Boolean {
        return routeDetails.typeOfLocation == STOPOVER
    }

    fun isOrigin(): Boolean {
        return routeDetails.typeOfLocation == ORIGIN
    }

    /**
     * Kotlin runs initializers in declaration order, so this block must stay below address and
     * addressRepository, which it uses. A destination looks up the last waypoint, and every other
     * non-stopover type, including an unrecognised one, looks up the first. CurrentRoute.waypoints
     * is expected to be non-empty here.
     */
    init {
        if (!isStopOver()) {
            val coordinate =
                if (isDestination()) CurrentRoute.waypoints.last().coordinate else CurrentRoute.waypoints.first().coordinate
            createAddressRequest(coordinate)
        } else {
            showStationAddress()
        }
    }

    /**
     * Any type other than destination or origin, including stopOver or an unknown value, gets the
     * station icon.
     */
    private fun imageResource(): Int {
        return when (routeDetails.typeOfLocation) {
            DESTINATION -> {
                R.drawable.ic_waypoint_destination
            }
            ORIGIN -> {
                R.drawable.ic_car_icon
            }
            else -> {
                R.drawable.ico_eq_station_black
            }
        }
    }

    override val layoutRes: Int get() = R.layout.item_eq_optimized_route_details

    override val modelId: Int get() = BR.item

    fun onClicked() = onClicked?.invoke(index)

    /**
     * The gradient runs top to bottom from departure colour to arrival colour, for example 80 to
     * 20 gives three stops and 50 to 30 gives two.
     */
    fun getGradient(): GradientDrawable {
        val departureSocValue = routeDetails.departureSOC
        val arrivalSocValue = routeDetails.arrivalSOC
        // Going from full (75 or more) to low (25 or less) adds the moderate colour in the middle,
        // e.g. 80 → 20 gives full, moderate, low.
        val colors = if (departureSocValue in 75..100 && arrivalSocValue in 0..25) {
            intArrayOf(departureTextColor, ContextCompat.getColor(context, R.color.eq_route_moderate_charge), arrivalTextColor)
        } else {
            intArrayOf(departureTextColor, arrivalTextColor)
        }
        return GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors).apply {
            this.cornerRadius = CORNER_RADIUS
        }
    }

    /**
     * Stopover rows need no lookup: the localized station label and the formatted station name go
     * on two lines.
     */
    private fun showStationAddress() {
        val stationName = StringBuilder()
        stationName.append(context.getString(R.string.mystar_map_rangeassist_route_charging_station))
            .append(" \n")
            .append(routeDetails.locationName?.transformToTransferModel()?.getFormatted())
        address.postValue(stationName.toString())
    }

    /**
     * The result comes back through the callback rather than the Job, which only represents the
     * launch in ViewModelScope.
     */
    private fun createAddressRequest(geoCoordinate: GeoCoordinate): Job = launch {
        addressRepository.getAddress(geoCoordinate, handleAddressResponse())
    }

    /**
     * Any response that is not an Address leaves address unset and only logs an error.
     */
    private fun handleAddressResponse(): (response: Any?) -> Unit = {
        if (it is Address) {
            address.postValue(getAddressTitle() + "\n" + it.getFormatted())
        } else {
            MBLoggerKit.e("Cannot load address")
        }
    }

    /**
     * Destinations get a localized label, and every other row takes the first waypoint's title,
     * matching the coordinate chosen in init.
     */
    private fun getAddressTitle(): String {
        return if (isDestination()) {
            context.getString(R.string.mystar_map_rangeassist_route_destination)
        } else {
            CurrentRoute.waypoints.first().title
        }
    }

    /**
     * Bands are 0–25 low and 26–74 moderate, and anything else, including values above 100 or
     * below 0, counts as full.
     */
    private fun getColor(socValue: Int): Int {
        return when (socValue) {
            in 0..25 -> ContextCompat.getColor(context, R.color.eq_route_low_charge)
            in 26..74 -> ContextCompat.getColor(context, R.color.eq_route_moderate_charge)
            else -> ContextCompat.getColor(context, R.color.eq_route_full_charge)
        }
    }
}
