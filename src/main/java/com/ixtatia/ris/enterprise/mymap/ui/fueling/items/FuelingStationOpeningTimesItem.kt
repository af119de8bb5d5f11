/*
 * Builds the nested list of per-day opening hours for a fueling station row. update maps each of
 * the station's opening times to a FuelingStationOpeningTimeItem, translating the weekday key to a
 * localized name and writing a midnight closing time as 24:00. It then hands the result to
 * openingTimesList in one dispatch.
 */
package com.ixtatia.ris.enterprise.mymap.ui.fueling.items

import android.content.Context
import com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList
import com.ixtatia.ris.enterprise.mymap.BR
import com.ixtatia.ris.enterprise.mymap.R
import com.ixtatia.ris.enterprise.mymap.domain.fueling.FuelingStation
import com.ixtatia.ris.enterprise.mymap.domain.fueling.FuelingStationOpeningTime
import com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem

class FuelingStationOpeningTimesItem(private val context: Context) : MultipleRecyclerItem() {
    /**
     * Observable list of day rows that the nested layout binds to.
     */
    val openingTimesList = MutableLiveArrayList<MultipleRecyclerItem>()

    override val layoutRes: Int get() = R.layout.item_fueling_station_opening_times

    override val modelId: Int get() = BR.item

    fun update(fuelingStation: FuelingStation) {
        val openingTimes = fuelingStation.openingTimes
        // Unrecognized weekdays are added as null and removed before dispatch, so the rows keep
        // the order of openingTimes but may be fewer.
        val items = mutableListOf<MultipleRecyclerItem?>().apply {
            openingTimes.forEach {
                add(
                    weekdayName(it)?.let { weekdayName ->
                        FuelingStationOpeningTimeItem(weekdayName, it.from, formattedToHour(it))
                    }
                )
            }
        }

        openingTimesList.addAllAndDispatch(items.filterNotNull())
    }

    /**
     * Returns the localized weekday name of the provided opening time, or null for an unknown weekday
     */
    private fun weekdayName(openingTime: FuelingStationOpeningTime) = openingTime.weekday.let {
        // Matching is exact and case-sensitive, so only these lowercase keys map to a name;
        // "Monday" would fall to UNKNOWN.
        val stringId = when (it) {
            "monday" -> R.string.mystar_fuelstationview_fuel_and_pay_opening_hour_monday
            "tuesday" -> R.string.mystar_fuelstationview_fuel_and_pay_opening_hour_tuesday
            "wednesday" -> R.string.mystar_fuelstationview_fuel_and_pay_opening_hour_wednesday
            "thursday" -> R.string.mystar_fuelstationview_fuel_and_pay_opening_hour_thursday
            "friday" -> R.string.mystar_fuelstationview_fuel_and_pay_opening_hour_friday
            "saturday" -> R.string.mystar_fuelstationview_fuel_and_pay_opening_hour_saturday
            "sunday" -> R.string.mystar_fuelstationview_fuel_and_pay_opening_hour_sunday
            "holiday" -> R.string.mystar_fuelstationview_fuel_and_pay_opening_hour_holiday
            else -> UNKNOWN
        }
        if (stringId != UNKNOWN) context.getString(stringId) else null
    }

    // A closing time of midnight is shown as 24:00
    private fun formattedToHour(openingTime: FuelingStationOpeningTime) = if (openingTime.to == "00:00") "24:00" else openingTime.to

    companion object {
        // Sentinel from weekdayName's when for an unmatched key; it is checked before getString
        // and is never passed to it.
        private const val UNKNOWN = -2
    }
}
