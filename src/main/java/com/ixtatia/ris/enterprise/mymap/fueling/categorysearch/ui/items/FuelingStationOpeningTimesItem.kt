/*
 * Holds the opening-hours section of a fueling station's detail list as observable state for a
 * data-bound recycler layout. Calling update with a station fills the header text and colour from
 * the station's opening state and rebuilds the day-by-day rows from its opening times. The
 * expanded flag is shared between the layout and the header click handler, and it starts collapsed
 * only when the B2B feature is available. Nothing is filled in until update has been called at
 * least once.
 */
package com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.ui.items

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList
import com.ixtatia.ris.enterprise.mymap.domain.fueling.FuelingStation
import com.ixtatia.ris.enterprise.mymap.domain.fueling.FuelingStationOpeningHoursState
import com.ixtatia.ris.enterprise.mymap.domain.fueling.FuelingStationOpeningTime
import com.ixtatia.ris.enterprise.mymap.features.B2BFeatureAvailabilityCheckerAbstraction
import com.ixtatia.ris.enterprise.mymap.fueling.BR
import com.ixtatia.ris.enterprise.mymap.fueling.R
import com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData
import com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem
import com.ixtatia.ris.enterprise.shared.utils.TimeUtils
import com.ixtatia.ris.enterprise.shared.utils.UnitProvider

class FuelingStationOpeningTimesItem(private val context: Context, b2bVisibilityChecker: B2BFeatureAvailabilityCheckerAbstraction) : MultipleRecyclerItem() {

    companion object {
        /**
         * Sentinel returned by the weekday lookup for unrecognised keys; weekdayName turns it into
         * null so that day is skipped.
         */
        private const val UNKNOWN = -2
    }

    /**
     * Read once at construction, so a later change in feature availability does not affect an
     * existing item.
     */
    private val b2bEnabled = b2bVisibilityChecker.isB2BFeatureAvailable()
    val openingTimesList = MutableLiveArrayList<MultipleRecyclerItem>()
    val openingTimesHeader = MutableLiveData<String>()
    val isOpeningTimesExpanded = NonNullableLiveData(!b2bEnabled)
    val isHeaderGreen = MutableLiveData<Boolean>()
    val showTopDivider = MutableLiveData<Boolean>()

    override val layoutRes: Int get() {
        return R.layout.item_fueling_station_opening_times
    }

    override val modelId: Int get() {
        return BR.item
    }

    /**
     * Always true: the header is shown whatever the station's state.
     */
    fun isOpeningTimesHeaderVisible(): Boolean {
        return true
    }

    fun update(fuelingStation: FuelingStation) {
        setOpeningTimesHeader(fuelingStation)
        val openingTimes = fuelingStation.openingTimes

        // Entries whose weekday is not one of the eight exact lowercase keys are dropped by
        // mapNotNull, so "Monday" or "mon" produce no row; the remaining rows keep the source
        // order.
        val openingTimesItems = openingTimes.mapNotNull { openingTime ->
            weekdayName(openingTime)?.let { dayName ->
                val openingTimeText = context.getString(R.string.mystar_fueling_opening_times, openingTime.from, openingTime.to)
                FuelingStationOpeningTimeItem(dayName, openingTimeText)
            }
        }

        // The top divider is shown only when discountCampaigns is null; any non-null value hides
        // it.
        showTopDivider.value = fuelingStation.discountCampaigns == null
        // Clearing before adding makes a repeated update replace the rows instead of appending a
        // second set.
        openingTimesList.clearAndDispatch()
        openingTimesList.addAllAndDispatch(openingTimesItems)
    }

    fun onClickOpeningTimesHeader() {
        // Plain toggle: each click flips the current value, whatever it started as.
        isOpeningTimesExpanded.value = !isOpeningTimesExpanded.value
    }

    private fun weekdayName(openingTime: FuelingStationOpeningTime) = when (openingTime.weekday) {
        "monday" -> R.string.mystar_fuelstationview_fuel_and_pay_opening_hour_monday
        "tuesday" -> R.string.mystar_fuelstationview_fuel_and_pay_opening_hour_tuesday
        "wednesday" -> R.string.mystar_fuelstationview_fuel_and_pay_opening_hour_wednesday
        "thursday" -> R.string.mystar_fuelstationview_fuel_and_pay_opening_hour_thursday
        "friday" -> R.string.mystar_fuelstationview_fuel_and_pay_opening_hour_friday
        "saturday" -> R.string.mystar_fuelstationview_fuel_and_pay_opening_hour_saturday
        "sunday" -> R.string.mystar_fuelstationview_fuel_and_pay_opening_hour_sunday
        "holiday" -> R.string.mystar_fuelstationview_fuel_and_pay_opening_hour_holiday
        else -> UNKNOWN
    }.let {
        // Unknown weekdays map to null rather than to a resource lookup, which is what lets update
        // filter them out.
        if (it == UNKNOWN) {
            null
        } else {
            context.getString(it)
        }
    }

    private fun setOpeningTimesHeader(fuelingStation: FuelingStation) {
        // Branches run in priority order: the 24/7 flag overrides the computed state, then Open,
        // then ClosedUntil, and any other state falls back to a plain closed label. Only the first
        // two branches mark the header green.
        fuelingStation.openingState().let { state ->
            if (fuelingStation.isOpened247) {
                openingTimesHeader.value = context.getString(R.string.mystar_fuelstationview_fuel_and_pay_availability_open_24)
                isHeaderGreen.value = true
            } else if (state == FuelingStationOpeningHoursState.Open) {
                // If the station is open but nextOpeningTimes is null or empty, the generic
                // open-now text is used instead of a closing time.
                openingTimesHeader.value =
                    fuelingStation.nextOpeningTimes?.firstOrNull()?.let {
                        val closesAt = TimeUtils.Format.time(context, UnitProvider.is24HourFormat(), it.closesAt)
                        context.getString(R.string.mystar_leafpage_fuel_and_pay_detail_open_until, closesAt)
                    } ?: run {
                        context.getString(R.string.mystar_fuelstationview_fuel_and_pay_availability_open_now)
                    }
                isHeaderGreen.value = true
            } else if (state is FuelingStationOpeningHoursState.ClosedUntil) {
                // The reopening time is formatted with the device's 12- or 24-hour setting, the
                // same as the closing time in the open branch.
                val opensAt = TimeUtils.Format.time(context, UnitProvider.is24HourFormat(), state.dateTime)
                openingTimesHeader.value = context.getString(R.string.mystar_map_fuel_and_pay_map_marker_opens_at, opensAt)
                isHeaderGreen.value = false
            } else {
                openingTimesHeader.value = context.getString(R.string.mystar_fuelstationview_fuel_and_pay_availability_closed)
                isHeaderGreen.value = false
            }
        }
    }
}
