/*
 * Holds state for the row that opens the intelligent assistant leaf page. The row has three live
 * flags, which update copies from the view state's evAssistantStatusParams. The active flag can
 * also be set on its own afterwards. The listener given here is what the binder calls when the row
 * is clicked.
 */
package com.ixtatia.mycar.screen.leafpage.zev.departuretimesincentg7.items.leacnentry

import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.zev.departuretimesincentg7.DepartureTimeViewState
import com.ixtatia.mycar.screen.shared.recyclerview.DynamicRecyclerItem
import com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData

class LeaCnEntryItem(val openLeafPageListener: OpenIntelligentAssistantListener) :
    DynamicRecyclerItem() {

    val isPredictedDepartureTimeActive = NonNullableLiveData(false)
    /**
     * Starts as true, so the binder hides the status text until an update clears this flag.
     */
    val isLeaEntryStatusDisabled = NonNullableLiveData(true)
    val isLoading = NonNullableLiveData(false)

    override fun createViewBinder(): LeaCnEntryViewBinder {
        return LeaCnEntryViewBinder()
    }

    fun update(state: DepartureTimeViewState) {
        isLeaEntryStatusDisabled.value = state.evAssistantStatusParams.isDisabled
        isPredictedDepartureTimeActive.value = state.evAssistantStatusParams.isActived
        isLoading.value = state.evAssistantStatusParams.isLoading
    }

    /**
     * Changes only the active flag and leaves the disabled and loading flags as they are.
     */
    fun updatePredictedDepartureTimeActiveStatus(isActive: Boolean) {
        isPredictedDepartureTimeActive.value = isActive
    }

    override fun getLayoutRes(): Int = R.layout.item_departure_time_lea_cn_entry
}
