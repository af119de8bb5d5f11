/*
 * Holds the header's display state as three non-null LiveData values that HeaderViewBinder
 * observes. They show their defaults until update copies the matching fields from a
 * DepartureTimeViewState.
 */
package com.ixtatia.mycar.screen.leafpage.zev.departuretime.items.header

import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.zev.departuretime.DepartureTimeViewState
import com.ixtatia.mycar.screen.shared.recyclerview.DynamicRecyclerItem
import com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData

class HeaderItem : DynamicRecyclerItem() {

    /**
     * These defaults are what the header shows before the first call to update.
     */
    val nextDepartureTime = NonNullableLiveData("00:00")
    val isDepartureModeDisabled = NonNullableLiveData(false)
    val hasSetDepartureTime = NonNullableLiveData(false)

    override fun getLayoutRes(): Int = R.layout.item_departure_time_header

    fun update(state: DepartureTimeViewState) {
        nextDepartureTime.value = state.nextDepartureTime
        isDepartureModeDisabled.value = state.isDepartureModeDisabled

        hasSetDepartureTime.value = state.hasSetDepartureTime
    }

    override fun createViewBinder() = HeaderViewBinder()
}
