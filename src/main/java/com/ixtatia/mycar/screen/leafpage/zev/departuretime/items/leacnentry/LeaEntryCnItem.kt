/*
 * Holds the state of one departure-time list entry as three live flags (active, disabled, loading)
 * that LeaEntryCnViewBinder observes. update copies all three flags from the view state's
 * assistant status params, while updatePredictedDepartureTimeActivedStatus changes only the active
 * flag. The binder calls the listener passed in when the row is tapped.
 */
package com.ixtatia.mycar.screen.leafpage.zev.departuretime.items.leacnentry

import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.zev.departuretime.DepartureTimeViewState
import com.ixtatia.mycar.screen.shared.recyclerview.DynamicRecyclerItem
import com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData

/**
 * The item is Departure time entry for LEA CN.
 */

class LeaEntryCnItem(
    val openLeafPageListener: OpenIntelligentAssistantListener
) : DynamicRecyclerItem() {

    val isPredictedDepartureTimeActived = NonNullableLiveData(false)
    /**
     * Starts true, so the binder keeps the status text hidden until an update reports that the
     * entry is not disabled.
     */
    val isLeaEntryStatusDisabled = NonNullableLiveData(true)
    val isLoading = NonNullableLiveData(false)

    override fun createViewBinder(): LeaEntryCnViewBinder {
        return LeaEntryCnViewBinder()
    }

    override fun getLayoutRes(): Int {
        return R.layout.item_departure_time_lea_cn_entry
    }

    fun update(state: DepartureTimeViewState) {
        isLeaEntryStatusDisabled.value = state.evAssistantStatusParams.isDisabled
        isPredictedDepartureTimeActived.value = state.evAssistantStatusParams.isActived
        isLoading.value = state.evAssistantStatusParams.isLoading
    }

    fun updatePredictedDepartureTimeActivedStatus(isActived: Boolean) {
        isPredictedDepartureTimeActived.value = isActived
    }
}
