/*
 * Builds and drives the list of charging-station filter rows, and hashes each filter row's state
 * to tell whether anything changed. At construction `items` is filled from the saved filter and
 * that state's hash is kept. Each row's change callback compares the live hash with the saved one
 * to emit `showEditMode`, and with a hash of freshly reset rows to enable the reset row. Saving
 * gathers criteria and tracking pairs from every `FilterDefiner` row, sends one tracking event and
 * hands the criteria to the filter manager.
 */
package com.ixtatia.ris.enterprise.mymap.categorysearch.ui.filter

import androidx.lifecycle.ViewModel
import com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList
import com.ixtatia.ris.enterprise.mymap.categorysearch.ui.filter.items.ChargingSpeedItem
import com.ixtatia.ris.enterprise.mymap.categorysearch.ui.filter.items.MercedesMeChargeItem
import com.ixtatia.ris.enterprise.mymap.categorysearch.ui.filter.items.MinimumRatingItem
import com.ixtatia.ris.enterprise.mymap.categorysearch.ui.filter.items.PreferencesItem
import com.ixtatia.ris.enterprise.mymap.categorysearch.ui.filter.items.ResetItem
import com.ixtatia.ris.enterprise.mymap.categorysearch.ui.filter.items.SortByHeadlineItem
import com.ixtatia.ris.enterprise.mymap.features.FeatureVisibilityCheckerAbstraction
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.CategorySearchConfig
import com.ixtatia.ris.enterprise.mymap.features.charging.filtering.ChargingStationFilterManager
import com.ixtatia.ris.enterprise.shared.tracking.charging.ChargingStationFilterEvent
import com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem
import com.ixtatia.ris.enterprise.shared.utils.addHash
import com.ixtatia.ris.enterprise.shared.utils.initHash
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveEvent

internal class FilterDetailViewModel(
    private val filterManager: ChargingStationFilterManager,
    private val featureVisibilityChecker: FeatureVisibilityCheckerAbstraction,
) : ViewModel() {

    private val isMercedesAppAndMbuxVisible = featureVisibilityChecker.isFeatureWithServiceVisible(683) &&
        featureVisibilityChecker.isFeatureVisible("ris-mystar-emsp-charge-access-app-mbux-filter")

    private val isMercedesAppOnlyVisible = featureVisibilityChecker.isFeatureVisible("ris-mystar-emsp-charge-access-app-filter")

    private val isMinimumRatingVisible: Boolean = featureVisibilityChecker.isFeatureVisible("ris-mystar-mmc-filtering-star-ratings")

    private val isIntelligentFinderVisible = featureVisibilityChecker.isFeatureVisible("ris-mystar-emsp-intelligent-finder")

    /**
     * The access row is shown if any one of these flags is on; each flag is read once, when the
     * view model is built.
     */
    private val isAccessItemVisible: Boolean = (
        featureVisibilityChecker.isFeatureWithServiceVisible(730) ||
            isMercedesAppAndMbuxVisible ||
            featureVisibilityChecker.isFeatureVisible("ris-mystar-emsp-charge-card") ||
            isMercedesAppOnlyVisible ||
            isIntelligentFinderVisible
        )

    val items = MutableLiveArrayList<MultipleRecyclerItem>()
    private var currentSavedStateHash: Int = 0
    /**
     * Hash of the all-default state, built on first use from throwaway rows in the same order
     * `stateByCurrentSavedFilter` uses, so both hashes cover matching sequences; these rows get no
     * change callback.
     */
    private val resetStateHash: Int by lazy {
        val itemsDefault = ArrayList<MultipleRecyclerItem>().apply {
            add(SortByHeadlineItem())
            add(ChargingSpeedItem(filterManager))
            add(PreferencesItem(filterManager, featureVisibilityChecker))
            if (isMinimumRatingVisible) {
                add(MinimumRatingItem(filterManager))
            }
            if (isAccessItemVisible) {
                add(MERCEDES_ME_CHARGE_POSITION, MercedesMeChargeItem(filterManager, featureVisibilityChecker))
            }
        }

        itemsDefault.filterIsInstance<FilterDefiner>().forEach {
            it.resetDefault()
        }

        getCurrentStateHash(itemsDefault)
    }

    // Nullable: the leaf page resets it with an empty LiveEvent(null) before observing.
    val showEditMode = MutableLiveEvent<Boolean?>()

    /**
     * Runs on each row change: the reset row is enabled when the state differs from the defaults,
     * and edit mode is requested when it differs from the last saved or reloaded state.
     */
    private val onStateChangedCallback: () -> Unit = {
        refreshResetButtonState()
        showEditMode.sendEvent(currentSavedStateHash != getCurrentStateHash(items.value))
    }

    /**
     * One instance is kept across reloads so `scrollBlocker` keeps pointing at the same event;
     * `resetToCurrent` re-syncs it on each reload.
     */
    private val minimumRatingItem = MinimumRatingItem(filterManager, onStateChangedCallback)

    val resetItem = ResetItem { resetAllToDefault() }

    /**
     * Rebuilds all rows from the filter manager's current settings, discarding unsaved edits; the
     * resulting hash becomes the edit-mode baseline.
     */
    fun stateByCurrentSavedFilter() {
        items.value.clear()

        items.value.addAll(
            ArrayList<MultipleRecyclerItem>().apply {
                add(SortByHeadlineItem())
                add(ChargingSpeedItem(filterManager, onStateChangedCallback))
                add(PreferencesItem(filterManager, featureVisibilityChecker, onStateChangedCallback))
                minimumRatingItem.resetToCurrent()
                add(minimumRatingItem)
                add(resetItem)
            }
        )
        // Removing before inserting keeps index 3 right: with the rating row the access row lands
        // before it, without it just before the reset row.
        if (!isMinimumRatingVisible) {
            items.value.remove(minimumRatingItem)
        }
        if (isAccessItemVisible) {
            items.value.add(MERCEDES_ME_CHARGE_POSITION, MercedesMeChargeItem(filterManager, featureVisibilityChecker, onStateChangedCallback))
        }
        items.dispatchChange()
        // Taken after the rows exist, so callbacks report no edit mode until a row differs from
        // this state.
        currentSavedStateHash = getCurrentStateHash(items.value)
        refreshResetButtonState()
    }

    val scrollBlocker: MutableLiveEvent<Boolean>
        get() = minimumRatingItem.blockScrollEvent

    fun saveFilterConfig() {
        val filterCriteria = mutableSetOf<CategorySearchConfig.FilterCriteria>()
        val filterList = mutableListOf<Pair<Int, String>>()
        items.value.filterIsInstance<FilterDefiner>().forEach {
            filterCriteria.addAll(it.getFilterCriteriaByConfig())
            filterList.addAll(trackFilterSelection(it))
        }

        // True only when every filter row is at its default; with no filter rows `all` yields
        // true.
        val defaultSetup = items.value.filterIsInstance<FilterDefiner>().all { it.isDefault() }
        combineAndTrack(filterList)
        filterManager.saveFilterSetup(filterCriteria, defaultSetup)
    }

    private fun combineAndTrack(trackingFilters: List<Pair<Int, String>>) {
        val builder = StringBuilder()
        var intelligentFinderPlaceholder: String? = null
        // Sorting by the integer key makes the combined string independent of row order;
        // `sortedBy` is stable, so equal keys keep row order, and if several entries carry key 15
        // the last one wins.
        trackingFilters.sortedBy { it.first }.forEach {
            // this entry is tracked separately from the combined filter string
            if (it.first == 15) {
                intelligentFinderPlaceholder = it.second
            } else {
                builder.append(it.second)
            }
        }
        val sortNfilters = builder.toString()
        ChargingStationFilterEvent.ChargingFilter(sortNfilters, intelligentFinderPlaceholder).trackEvent()
    }

    private fun trackFilterSelection(filter: FilterDefiner): List<Pair<Int, String>> {
        return filter.getTrackingFilter()
    }

    /**
     * Folds each filter row's hash into one value starting from `initHash()`; rows that are not
     * `FilterDefiner` are skipped.
     */
    private fun getCurrentStateHash(currentItems: List<MultipleRecyclerItem>): Int {
        var hash = initHash()
        currentItems.filterIsInstance<FilterDefiner>().forEach {
            hash = addHash(hash, it.getInternalStateHash())
        }
        return hash
    }

    /**
     * Resets rows in place, then runs the change callback once so the reset row and edit mode
     * follow the new state.
     */
    private fun resetAllToDefault() {
        items.value.filterIsInstance<FilterDefiner>().forEach {
            it.resetDefault()
        }
        onStateChangedCallback()
    }

    private fun refreshResetButtonState() {
        resetItem.isEnabled.value = resetStateHash != getCurrentStateHash(items.value)
    }

    /**
     * Placed after all property initializers, because `stateByCurrentSavedFilter` needs
     * `minimumRatingItem`, `resetItem` and the callback already set.
     */
    init {
        stateByCurrentSavedFilter()
    }

    companion object {
        private const val MERCEDES_ME_CHARGE_POSITION = 3
        const val CHARGING_SPEED_POSITION = 1
    }
}
