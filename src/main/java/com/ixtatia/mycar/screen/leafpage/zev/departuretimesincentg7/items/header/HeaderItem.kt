/*
 * Holds the departure-time header row's state as live values that its view binder observes. update
 * turns the screen's view state into the next departure text through the view mapper, and it
 * copies the disabled-mode flag. updateHasSetDepartureTime sets the indicator flag on its own.
 * createViewBinder and getLayoutRes give the recycler the binder and layout for this row.
 */
package com.ixtatia.mycar.screen.leafpage.zev.departuretimesincentg7.items.header

import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.zev.departuretimesincentg7.DepartureTimeStatusLineState
import com.ixtatia.mycar.screen.leafpage.zev.departuretimesincentg7.DepartureTimeViewMapperSinceNTG7
import com.ixtatia.mycar.screen.leafpage.zev.departuretimesincentg7.DepartureTimeViewState
import com.ixtatia.mycar.screen.shared.recyclerview.DynamicRecyclerItem
import com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData
import com.ixtatia.ris.enterprise.shared.utils.UnitProvider

/**
 * The item containing the header UI
 */
class HeaderItem : DynamicRecyclerItem() {
    companion object {
        /**
         * Shown as the next departure text when the status line reports that no info is available.
         */
        const val NO_VALUE = "-"
    }

    /**
     * Holds "00:00" until the first update replaces it.
     */
    val nextDepartureTime = NonNullableLiveData("00:00")
    val isDepartureModeDisabled = NonNullableLiveData(false)
    val hasSetDepartureTime = NonNullableLiveData(false)

    fun update(state: DepartureTimeViewState, viewMapper: DepartureTimeViewMapperSinceNTG7) {
        // The cases are checked in order, so missing status info wins over disabled mode, and
        // disabled mode wins over a present event. For example, a disabled mode that still has an
        // event shows the mapper's no-time-set text, and so does an enabled mode whose event is
        // null.
        nextDepartureTime.value = when {
            state.statusLineState == DepartureTimeStatusLineState.NO_INFO_AVAILABLE -> NO_VALUE
            state.isDepartureModeDisabled -> viewMapper.mapToNoTimeSet()
            else ->
                state.nextDepartureTime?.let { departureTimeEvent ->
                    viewMapper.mapToWeeklyDepartureTimeWithWeekdayAndTime(
                        departureTimeEvent.weekDay,
                        departureTimeEvent.minutesFromTodaysMidnight,
                        UnitProvider.is24HourFormat()
                    )
                } ?: viewMapper.mapToNoTimeSet()
        }
        isDepartureModeDisabled.value = state.isDepartureModeDisabled
    }

    /**
     * Kept separate from update, so this flag keeps its last value across update calls.
     */
    fun updateHasSetDepartureTime(hasSet: Boolean) {
        hasSetDepartureTime.value = hasSet
    }

    override fun createViewBinder(): HeaderViewBinder {
        return HeaderViewBinder()
    }

    override fun getLayoutRes(): Int = R.layout.item_departure_time_since_ntg7_header
}
