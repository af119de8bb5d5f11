/*
 * Wraps one saved charging station as a list row. Its name, formatted address, distance text and
 * charging speed are computed once at construction into LiveData fields that the item layout binds
 * to. A click hands the station to the map navigator to open its form. Distance is measured from
 * the car location when given, otherwise from the device location, and falls back to a dash with
 * the unit chosen by UnitProvider.
 */
package com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstations.items

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.ixtatia.mycar.mapproviderapi.abstraction.GeoCoordinate
import com.ixtatia.ris.enterprise.mymap.categorysearch.BR
import com.ixtatia.ris.enterprise.mymap.categorysearch.R
import com.ixtatia.ris.enterprise.mymap.features.mychargingstations.MyChargingStation
import com.ixtatia.ris.enterprise.mymap.navigation.MapNavigator
import com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData
import com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem
import com.ixtatia.ris.enterprise.shared.utils.UnitProvider
import com.ixtatia.ris.enterprise.shared.utils.getDistanceString

class MyChargingStationItem(
    private val myStation: MyChargingStation,
    private val context: Context,
    carLocation: GeoCoordinate? = null,
    deviceLocation: GeoCoordinate? = null,
    private val navigator: MapNavigator
) : MultipleRecyclerItem() {

    val name = NonNullableLiveData(myStation.name)
    val address = NonNullableLiveData(myStation.address.getFormatted(false))
    /**
     * Computed only once, in the constructor; a later change of car or device location needs a new
     * item to show a new distance.
     */
    val distance = NonNullableLiveData(getDistance(carLocation, deviceLocation, myStation))
    val chargingSpeed = MutableLiveData(myStation.chargingSpeed)

    override val layoutRes: Int
        get() = R.layout.item_my_charging_station

    override val modelId: Int
        get() = BR.item

    fun onClick() {
        navigator.showMyChargingStationFormFragment(station = myStation)
    }

    /**
     * The distance is truncated to an Int before formatting, so 1234.9 becomes 1234. If both
     * locations are null, or getDistanceString returns null, the result is the same dash string.
     */
    private fun getDistance(carLocation: GeoCoordinate?, deviceLocation: GeoCoordinate?, myStation: MyChargingStation): String {
        // Prefer the car location, fall back to the device location
        (carLocation ?: deviceLocation)?.let { location ->
            val distance = myStation.coordinate.distanceTo(location).toInt()
            getDistanceString(context, distance, UnitProvider.getDistanceUnit())?.let {
                return it
            }
        }
        return getNoDistanceString()
    }

    /**
     * The unit label follows the user's setting, so a missing distance reads as a dash in the km
     * format or in the mi format.
     */
    private fun getNoDistanceString(): String {
        return if (UnitProvider.isDistanceKilometer()) context.getString(R.string.mycar_common_value_unit_distance_km, NO_VALUE)
        else context.getString(R.string.mycar_common_value_unit_distance_mi, NO_VALUE)
    }

    companion object {
        const val NO_VALUE = "-"
    }
}
