/*
 * Holds the parking filter list and works out whether the shown state differs from the saved one.
 * stateByCurrentSavedFilter rebuilds the list and snapshots a hash of every FilterDefiner item's
 * internal state. Item changes and resets call onStateChanged, which compares the current hash
 * with that snapshot and emits the result on showEditMode. The reset item is enabled while any
 * FilterDefiner is off its default. Saving gathers criteria and tracking values from the
 * FilterDefiner items, sends one tracking event per value and passes the criteria to
 * filterManager.
 */
package com.ixtatia.ris.enterprise.mymap.categorysearch.ui.filter.parking

import androidx.lifecycle.ViewModel
import com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList
import com.ixtatia.ris.enterprise.mymap.categorysearch.ui.filter.FilterDefiner
import com.ixtatia.ris.enterprise.mymap.categorysearch.ui.filter.parking.items.ParkingFiltersItem
import com.ixtatia.ris.enterprise.mymap.categorysearch.ui.filter.parking.items.ParkingResetItem
import com.ixtatia.ris.enterprise.mymap.features.FeatureVisibilityCheckerAbstraction
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.CategorySearchConfig
import com.ixtatia.ris.enterprise.mymap.features.parking.filtering.ParkingFilterManager
import com.ixtatia.ris.enterprise.shared.tracking.map.ParkingFilterEvent
import com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem
import com.ixtatia.ris.enterprise.shared.utils.addHash
import com.ixtatia.ris.enterprise.shared.utils.initHash
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveEvent

class ParkingFilterDetailViewModel internal constructor(
    private val filterManager: ParkingFilterManager,
    private val featureVisibilityChecker: FeatureVisibilityCheckerAbstraction
) : ViewModel() {

    val items = MutableLiveArrayList<MultipleRecyclerItem>()
    /**
     * Snapshot of the FilterDefiner state hash taken when the list was last rebuilt;
     * onStateChanged measures edits against it.
     */
    private var currentSavedStateHash = 0
    // Nullable: the leaf page resets it with an empty LiveEvent(null) before observing.
    val showEditMode = MutableLiveEvent<Boolean?>()
    /**
     * Created once and re-added on every rebuild, so its isEnabled LiveData survives rebuilds.
     */
    val resetItem = ParkingResetItem { resetAllToDefault() }

    companion object {
        const val PARKING_POSITION = 0
    }

    init {
        // Fills the list as soon as the view model is created.
        stateByCurrentSavedFilter()
    }

    fun stateByCurrentSavedFilter() {
        // Does nothing when the list holds no value.
        items.value?.let {
            with(it) {
                clear()
                add(ParkingFiltersItem(filterManager, featureVisibilityChecker, ::onStateChanged))
                add(resetItem)
            }
            // One notification after both adds, then the hash is taken from the freshly built
            // items.
            items.dispatchChange()
            currentSavedStateHash = getCurrentStateHash(it)
            refreshResetButtonState()
        }
    }

    fun saveFilterConfig() {
        val filterCriteria = mutableSetOf<CategorySearchConfig.FilterCriteria>()
        val filterSetting = arrayListOf<Pair<Int, String>>()
        // Stays true only if every FilterDefiner reports isDefault; with no FilterDefiner items it
        // stays true.
        var filterResetToDefault = true

        items.value?.filterIsInstance<FilterDefiner>()?.forEach {
            filterCriteria.addAll(it.getFilterCriteriaByConfig())
            it.getTrackingFilter().let { trackFilter -> filterSetting.addAll(trackFilter) }
        }

        items.value?.filterIsInstance<FilterDefiner>()?.forEach() {
            if (!it.isDefault()) {
                filterResetToDefault = false
            }
        }

        filterSetting.forEach {
            // Only the string half of each pair is tracked; for example, two settings produce two
            // events.
            ParkingFilterEvent.ParkingFilter(it.second).trackEvent()
        }

        filterManager.saveFilterSetup(filterCriteria, filterResetToDefault)
    }

    private fun resetAllToDefault() {
        items.value?.filterIsInstance<FilterDefiner>()?.forEach {
            it.resetDefault()
        }
        onStateChanged()
    }

    private fun onStateChanged() {
        // Sends true when the state differs from the snapshot; changing an option and then
        // changing it back restores the same hash and sends false.
        showEditMode.sendEvent(currentSavedStateHash != getCurrentStateHash(items.value))
        refreshResetButtonState()
    }

    private fun getCurrentStateHash(items: List<MultipleRecyclerItem>): Int {
        // Folds each FilterDefiner's hash in list order, so the same states in the same order give
        // the same result.
        var hash = initHash()
        items.filterIsInstance<FilterDefiner>().forEach {
            hash = addHash(hash, it.getInternalStateHash())
        }
        return hash
    }

    private fun refreshResetButtonState() {
        // Enabled when at least one FilterDefiner is not default; with no FilterDefiner items
        // all() is true, so the button is disabled.
        resetItem.isEnabled.value = !items.value?.filterIsInstance<FilterDefiner>()
            ?.all { it.isDefault() }!!
    }
}
