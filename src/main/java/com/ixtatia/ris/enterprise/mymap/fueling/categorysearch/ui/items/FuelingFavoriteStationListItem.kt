/*
 * Recycler row model for a favorite fueling station, exposing name, address, price, opening state
 * and distance from the car to item_fueling_favorite_station via BR.item. Opening text and color
 * are fixed at construction and distance on first read, while name, address and price are read
 * from station on each access. Clicks forward only the station id to the supplied callbacks.
 */
package com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.ui.items

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.ixtatia.mycar.mapproviderapi.abstraction.GeoCoordinate
import com.ixtatia.ris.enterprise.mymap.domain.fueling.FuelingPrice
import com.ixtatia.ris.enterprise.mymap.domain.fueling.FuelingStation
import com.ixtatia.ris.enterprise.mymap.domain.fueling.FuelingStationOpeningHoursState
import com.ixtatia.ris.enterprise.mymap.domain.fueling.FuelingType
import com.ixtatia.ris.enterprise.mymap.fueling.BR
import com.ixtatia.ris.enterprise.mymap.fueling.R
import com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem
import com.ixtatia.ris.enterprise.shared.utils.UnitProvider
import com.ixtatia.ris.enterprise.shared.utils.getDistanceString
import kotlin.math.roundToInt

class FuelingFavoriteStationListItem(
    private val context: Context,
    val station: FuelingStation,
    val carCoordinate: GeoCoordinate?,
    private val fuelingType: FuelingType,
    val itemClicked: (String) -> Unit,
    val deleteClicked: (String) -> Unit,
) : MultipleRecyclerItem() {
    override val layoutRes: Int get() = R.layout.item_fueling_favorite_station
    override val modelId: Int get() = BR.item

    /**
     * Computed once, on first access, from the car coordinate given at construction.
     */
    val distance by lazy {
        MutableLiveData(getDistanceStringOrDefault())
    }

    val availabilityText: String = when (station.openingState()) {
        FuelingStationOpeningHoursState.Open -> context.getString(R.string.mystar_fuelstationview_fuel_and_pay_availability_open_now)
        FuelingStationOpeningHoursState.Open247 -> context.getString(R.string.mystar_fuelstationview_fuel_and_pay_availability_open_24)
        // Unknown yields an empty string, and any state other than Open, Open247 and Unknown is
        // shown as closed.
        FuelingStationOpeningHoursState.Unknown -> ""
        else -> context.getString(R.string.mystar_fuelstationview_fuel_and_pay_availability_closed)
    }
    val availabilityColor: Int = when (station.openingState()) {
        FuelingStationOpeningHoursState.Open, FuelingStationOpeningHoursState.Open247 -> R.color.green
        else -> R.color.mb_text_color_primary
    }

    val name: String
        get() = station.name

    val address: String
        get() = station.address.getFormatted(false)

    val price: FuelingPrice?
        get() = station.getPrice(fuelingType)

    fun onDeleteClicked() {
        deleteClicked.invoke(station.id)
    }

    fun onItemClicked() {
        itemClicked.invoke(station.id)
    }

    /**
     * True only when station has a price for the fuelingType this row was built with.
     */
    fun priceVisibility(): Boolean = price != null

    private fun getDistanceStringOrDefault(): String {
        getPoiDistanceFromVehicle()?.let {
            return getDistanceString(context, it.toInt(), UnitProvider.getDistanceUnit())
        } ?: run {
            return if (UnitProvider.isDistanceKilometer()) {
                context.getString(R.string.mycar_common_value_unit_distance_m, NO_VALUE)
            } else {
                context.getString(R.string.mycar_common_value_unit_distance_mi, NO_VALUE)
            }
        }
    }

    companion object {
        const val NO_VALUE = "-"
    }

    /**
     * Returns carCoordinate.distanceTo(station coordinates) rounded to the nearest Int, so 1234.6
     * becomes 1235, or null when carCoordinate is null.
     */
    private fun getPoiDistanceFromVehicle(): Int? {
        val stationCoordinates = station.coordinates
        carCoordinate?.let {
            return carCoordinate.distanceTo(stationCoordinates).roundToInt()
        } ?: return null
    }
}
