/*
 * Backs one recycler row that shows a fueling station's address, distance, travel time and open
 * state. Each value sits in its own LiveData and starts from a dash placeholder, so the layout can
 * bind before any data arrives. update posts whichever of station, distance and duration it is
 * given. The private helpers turn an opening state into a colour and a text, and turn seconds into
 * a minute string.
 */
package com.ixtatia.ris.enterprise.mymap.ui.fueling.items

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.ixtatia.ris.enterprise.mymap.BR
import com.ixtatia.ris.enterprise.mymap.R
import com.ixtatia.ris.enterprise.mymap.domain.fueling.FuelingStation
import com.ixtatia.ris.enterprise.mymap.domain.fueling.FuelingStationOpeningHoursState
import com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem
import com.ixtatia.ris.enterprise.shared.utils.TimeUtils
import com.ixtatia.ris.enterprise.shared.utils.getDistanceString
import com.ixtatia.ris.enterprise.shared.utils.UnitProvider

private const val SECONDS_PER_MINUTE = 60

class FuelingStationAddressItem(
    private val context: Context
) : MultipleRecyclerItem() {

    /**
     * Starts as a dash plus the kilometre format string and stays that way until update receives a
     * distance.
     */
    private val distance = MutableLiveData<String>("- ${context.resources.getString(R.string.format_kilo_meter)}")
    private val address = MutableLiveData<String>(VALUE_PLACEHOLDER)
    val color = MutableLiveData<Int>(R.color.mb_text_color_primary)
    private val availabilityText = MutableLiveData<String>("-")
    private val duration = MutableLiveData<String>("- ${getMinuteText()} ${getFromVehicleText()}")

    override val layoutRes: Int get() = R.layout.item_fueling_station_address

    override val modelId: Int get() = BR.item

    fun getDistance() = distance

    fun getAddress() = address

    fun getAvailabilityText() = availabilityText

    fun getDuration() = duration

    /**
     * Each argument is optional and handled on its own: a null one leaves its LiveData unchanged,
     * so callers can refresh only the distance or only the duration. postValue lets this run off
     * the main thread.
     */
    fun update(fuelingStation: FuelingStation? = null, stationDistance: Int? = null, distanceInSeconds: Int? = null) {
        fuelingStation?.let {
            address.postValue(it.address.shortText)
            color.postValue(getAvailabilityColor(it.openingState()))
            availabilityText.postValue(getAvailabilityText(it.openingState()))
        }
        stationDistance?.let {
            distance.postValue(getDistanceString(context, it, UnitProvider.distanceUnit))
        }
        distanceInSeconds?.let {
            duration.postValue("${getDuration(context, it)} ${getFromVehicleText()}")
        }
    }

    private fun getDuration(context: Context, distanceInSeconds: Int): String {
        // Integer division drops the leftover seconds, so 125 seconds becomes 2 minutes.
        return TimeUtils.Format.narrowedTimeString(context, distanceInSeconds / SECONDS_PER_MINUTE, true)
    }

    /**
     * Only Open and Open247 turn the text green; Unknown and every other state keep the primary
     * colour.
     */
    private fun getAvailabilityColor(openingState: FuelingStationOpeningHoursState): Int {
        return if (openingState == FuelingStationOpeningHoursState.Open || openingState == FuelingStationOpeningHoursState.Open247)
            R.color.green
        else R.color.mb_text_color_primary
    }

    private fun getAvailabilityText(openingState: FuelingStationOpeningHoursState) = when (openingState) {
        FuelingStationOpeningHoursState.Open ->
            context.getString(R.string.mystar_fuelstationview_fuel_and_pay_availability_open_now)
        FuelingStationOpeningHoursState.Open247 ->
            context.getString(R.string.mystar_fuelstationview_fuel_and_pay_availability_open_24)
        // Unknown shows an empty text, while any other state that is not open is reported as
        // closed.
        FuelingStationOpeningHoursState.Unknown -> ""
        else ->
            context.getString(R.string.mystar_fuelstationview_fuel_and_pay_availability_closed)
    }

    private fun getMinuteText() = context.resources.getString(R.string.format_minute)

    private fun getFromVehicleText() = context.resources.getString(R.string.mystar_charging_duration_from_car)

    companion object {
        const val VALUE_PLACEHOLDER = "-"
    }
}
