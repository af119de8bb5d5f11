/*
 * Keeps an in-memory list of parking filter criteria in step with the per-user saved selection.
 * The list is loaded from ParkingFilterPreference when the object is built, and it is reloaded
 * only when isUpdateNeeded reports a changed user preference. Each quick-filter toggle or full
 * setup save writes the whole list back, then invokes the refresh callback if one is registered.
 */
package com.ixtatia.ris.enterprise.mymap.features.parking.filtering

import com.ixtatia.ris.enterprise.mymap.features.categorysearch.CategorySearchConfig
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.filtering.QuickFilter
import com.ixtatia.ris.enterprise.shared.utils.AppPreferences

class ParkingFilterManager(
    private val filterPreferences: ParkingFilterPreference,
    private val appPreferences: AppPreferences
) {
    /**
     * The same list instance is returned by getFilterCriteria and changed in place, so callers
     * holding it see later edits.
     */
    val cachedFilterCriteria: ArrayList<CategorySearchConfig.FilterCriteria> = ArrayList(
        filterPreferences.getAllParkingFilterFromPrefs())

    private var filterRefreshCallback: (() -> Unit)? = null

    fun getFilterCriteria(): ArrayList<CategorySearchConfig.FilterCriteria> {
        updateFiltersFromPrefs()
        return cachedFilterCriteria
    }

    fun updateFiltersFromPrefs() {
        // When no reload is needed, the cached list is kept as is, including unsaved changes made
        // directly to it.
        if (filterPreferences.isUpdateNeeded()) {
            cachedFilterCriteria.clear()
            cachedFilterCriteria.addAll(ArrayList(filterPreferences.getAllParkingFilterFromPrefs()))
        }
    }

    fun setFilterRefreshCallback(callback: () -> Unit) {
        filterRefreshCallback = callback
    }

    fun areAllFiltersDefault() : Boolean {
        return filterPreferences.areAreFiltersDefault()
    }

    fun setCurrentFilterCriteriaByQuickFilter(quickFilter: QuickFilter) {
        when(quickFilter) {
            ParkingQuickFilter.OffStreet -> cachedFilterCriteria.addReplaceOrRemove(ParkingFilter.OffStreet, quickFilter.isSelected)
            ParkingQuickFilter.OnStreet -> cachedFilterCriteria.addReplaceOrRemove(ParkingFilter.OnStreet, quickFilter.isSelected)
            ParkingQuickFilter.Payable -> cachedFilterCriteria.addReplaceOrRemove(ParkingFilter.Payable, quickFilter.isSelected)
            ParkingQuickFilter.Reservable -> cachedFilterCriteria.addReplaceOrRemove(ParkingFilter.Reservable, quickFilter.isSelected)
        }
        // The default flag is true only when no criteria remain. For example, deselecting the last
        // active quick filter leaves an empty list and stores true.
        saveFilterToPrefs(cachedFilterCriteria.isEmpty())
    }

    fun saveFilterSetup(myFilters: Set<CategorySearchConfig.FilterCriteria>, areAllFiltersDefault: Boolean) {
        cachedFilterCriteria.clear()
        cachedFilterCriteria.addAll(myFilters)

        saveFilterToPrefs(areAllFiltersDefault)
    }

    private fun saveFilterToPrefs(areAllFiltersDefault: Boolean) {
        filterPreferences.saveFilterSelection(areAllFiltersDefault,*cachedFilterCriteria.toTypedArray())
        notifyFilterChanged()
    }

    private fun <T: ParkingFilter> ArrayList<CategorySearchConfig.FilterCriteria>.addReplaceOrRemove(
        newFilter: T,
        isSelected: Boolean
    ) {
        // Matches by exact class, so at most one entry per ParkingFilter object remains, and
        // deselecting simply removes it.
        removeAll { it::class.java == newFilter::class.java }
        if (isSelected) add(newFilter)
    }

    private fun notifyFilterChanged() = filterRefreshCallback?.invoke()

    /**
     * Reads the cached list without reloading, so it can lag behind a user switch until
     * getFilterCriteria runs.
     */
    fun isQuickFilterSelected(filter: ParkingQuickFilter): Boolean =
        when(filter) {
            ParkingQuickFilter.OffStreet -> cachedFilterCriteria.contains(ParkingFilter.OffStreet)
            ParkingQuickFilter.OnStreet -> cachedFilterCriteria.contains(ParkingFilter.OnStreet)
            ParkingQuickFilter.Payable -> cachedFilterCriteria.contains(ParkingFilter.Payable)
            ParkingQuickFilter.Reservable -> cachedFilterCriteria.contains(ParkingFilter.Reservable)
        }
}
