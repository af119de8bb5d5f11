package com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.filtering

import com.ixtatia.ris.enterprise.mymap.data.local.FilterPreferences
import com.ixtatia.ris.enterprise.mymap.domain.fueling.FuelingType
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.CategorySearchConfig
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.filtering.QuickFilter
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.fueling.FuelingFilter
import com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.local.FuelingTypeProvider
import com.ixtatia.ris.enterprise.shared.tracking.fueling.FuelingEvents

class FuelingStationFilterManager(
    private val filterPreferences: FilterPreferences,
    private val fuelingTypeProvider: FuelingTypeProvider
) {

    companion object {
        const val FUEL_AND_PAY = "fuel & pay"
        const val OPEN_NOW = "open now"
        const val FAVORITES = "favorites"
        const val DISCOUNTS = "discounts"
    }



    /**
     * Only one listener is held. Setting a new callback replaces the previous one.
     */
    private var filterRefreshCallback: (() -> Unit)? = null

    /**
     * Copied from preferences once at construction. After that, changes made through this manager
     * are written back to preferences.
     */
    val filterCriteria = ArrayList<CategorySearchConfig.FilterCriteria>(filterPreferences.getAllFuelingFilterFromPrefs())

    val defaultFuelingType: FuelingType
        get() {
            return fuelingTypeProvider.getDefaultFuelingType()
        }

    val selectedFuelingType: FuelingType
        get() {
            // Only the first FuelType entry counts. A missing entry, or an identifier
            // FuelingType.get does not resolve, falls back to the default.
            val fuelType = filterCriteria.filterIsInstance<FuelingFilter.FuelType>().firstOrNull()
            return FuelingType.get(fuelType?.identifier) ?: defaultFuelingType
        }


    fun setFilterRefreshCallback(callback: () -> Unit) {
        filterRefreshCallback = callback
    }

    /**
     * Sets the current filter of Fueling station to {@link FuelingFilter}
     * based on the given quick filter. The given quickFilter selection state is saved in the filter and replaces existing selection.
     * Calls the filter refresh callback to notify about a changed filter set
     * @param quickFilter : {@link FuelingQuickFilter}
     */
    fun setCurrentFilterCriteriaByQuickFilter(quickFilter: QuickFilter) {
        val activeFilters = filterCriteria

        // A quick filter other than these four changes nothing, but the list is still saved and
        // the callback still fires.
        if (quickFilter == FuelingQuickFilter.FuelAndPay) {
            addReplaceOrRemove(activeFilters, FuelingFilter.FuelAndPay, quickFilter.isSelected)
            // Tracked on every tap, whether the filter was selected or cleared.
            FuelingEvents.GasStationQuickFilterTapped(FUEL_AND_PAY).trackEvent()
        } else if (quickFilter == FuelingQuickFilter.OpenNow) {
            addReplaceOrRemove(activeFilters, FuelingFilter.OpenNow, quickFilter.isSelected)
            FuelingEvents.GasStationQuickFilterTapped(OPEN_NOW).trackEvent()
        } else if (quickFilter == FuelingQuickFilter.Favorites) {
            addReplaceOrRemove(activeFilters, FuelingFilter.Favorites, quickFilter.isSelected)
            FuelingEvents.GasStationQuickFilterTapped(FAVORITES).trackEvent()
        } else if (quickFilter == FuelingQuickFilter.Discounts) {
            addReplaceOrRemove(activeFilters, FuelingFilter.Discounts, quickFilter.isSelected)
            FuelingEvents.GasStationQuickFilterTapped(DISCOUNTS).trackEvent()
        }

        // Any entry, including a fuel type, makes the set non-default. Only an empty list is
        // stored as default.
        val areAllFiltersDefault = activeFilters.isEmpty()
        saveFilterToPrefs(areAllFiltersDefault)
    }

    /**
     * Returns if the given quick filter is selected in the current filter.
     * @param filter : FuelingQuickFilter
     * @return true if the given quick filter is selected in current filter
     */
    fun isQuickFilterSelected(filter: FuelingQuickFilter): Boolean {
        return if (filter == FuelingQuickFilter.FuelAndPay) {
            return filterCriteria.contains(FuelingFilter.FuelAndPay)
        }
        else if (filter == FuelingQuickFilter.OpenNow) {
            return filterCriteria.contains(FuelingFilter.OpenNow)
        }
        else if (filter == FuelingQuickFilter.Favorites) {
            return filterCriteria.contains(FuelingFilter.Favorites)
        }
        else if (filter == FuelingQuickFilter.Discounts) {
            return filterCriteria.contains(FuelingFilter.Discounts)
        }
        else {
            // Reached only for a FuelingQuickFilter subtype without a branch above.
            throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Saves a new selection for the given FuelingFilters.
     * Also calls the callback to notify about the changed list.
     * @param myFilters : Set<FilterCriteria>
     * @param areAllFiltersDefault : Boolean
     */
    fun saveFilterSetup(myFilters: Set<CategorySearchConfig.FilterCriteria>, areAllFiltersDefault: Boolean) {
        filterCriteria.clear()
        // Replaces the whole list rather than merging. saveFilterToPrefs then stores it and
        // notifies.
        filterCriteria.addAll(myFilters)
        saveFilterToPrefs(areAllFiltersDefault)
    }

    /**
     * Clears current filters and saves the changes to prefs. Calls callback to notify about the changed list.
     */
    fun resetFilters() {
        filterCriteria.clear()
        saveFilterToPrefs(true)
        notifyFilterChanged()
    }

    fun areAllFiltersDefault(): Boolean{
        // Read from preferences rather than derived from filterCriteria, so it reflects the flag
        // from the last save.
        return filterPreferences.areAreFiltersDefault()
    }

    //Saves current selection into Prefs and calls callback to notify about the changed list.
    private fun saveFilterToPrefs(areAllFiltersDefault: Boolean) {
        filterPreferences.saveFilterSelection(areAllFiltersDefault, *filterCriteria.toTypedArray())
        notifyFilterChanged()
    }

    //Replaces given T type filter in the given filter list or removes it if not selected
    private fun <T : FuelingFilter> addReplaceOrRemove(filters: ArrayList<CategorySearchConfig.FilterCriteria>, filter: T, isFilterSelected: Boolean) {
        //Remove existing T type item
        filters.filter { it.javaClass == filter::class.java }.forEach { existingActiveFilter ->
            filters.remove(existingActiveFilter)
        }

        //If newly created filter selection is active -> add it
        if (isFilterSelected) {
            // Entries of exactly the filter's class are removed first, so the list holds at most
            // one entry of that class.
            filters.add(filter)
        }
    }

    //Notifies the registered callback about a filter change
    private fun notifyFilterChanged() {
        filterRefreshCallback?.invoke()
    }
}
