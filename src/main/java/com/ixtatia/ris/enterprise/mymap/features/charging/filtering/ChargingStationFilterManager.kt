/*
 * Keeps an in-memory list of charging filter criteria in step with stored preferences, lets
 * quick-filter toggles edit it, and turns it into both pre-filter options and a local post-filter
 * over charging points. The list is loaded from preferences at construction and reloaded only when
 * the preferences report that an update is needed; only reading filterCriteria triggers that
 * check, while the quick-filter, pre-filter and post-filter methods read the cache directly. Each
 * change through setCurrentFilterCriteriaByQuickFilter or saveFilterSetup writes the whole list
 * back to preferences and then invokes the registered refresh callback.
 */
package com.ixtatia.ris.enterprise.mymap.features.charging.filtering

import com.ixtatia.ris.enterprise.mymap.data.local.FilterPreferences
import com.ixtatia.ris.enterprise.mymap.domain.ChargingPoint
import com.ixtatia.ris.enterprise.mymap.domain.ChargingStationFilter
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.CategorySearchConfig.FilterCriteria
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.filtering.QuickFilter
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingStationAuthenticationType
import com.ixtatia.ris.enterprise.shared.utils.ChargingSpeed

class ChargingStationFilterManager(
    private val filterPreferences: FilterPreferences,
) {

    /**
     * The same list instance lives as long as this object; refreshes clear and refill it in place,
     * so any holder of this reference sees later changes without reading the property again.
     */
    val cachedFilterCriteria: ArrayList<FilterCriteria> =
        ArrayList(filterPreferences.getAllFilterFromPrefs())

    /**
     * Only one listener is kept and a later call replaces it; while null, changes are still saved
     * but nobody is told.
     */
    private var filterRefreshCallback: (() -> Unit)? = null

    /**
     * Unlike reading cachedFilterCriteria directly, every read here first runs the stored-state
     * update check.
     */
    val filterCriteria: ArrayList<FilterCriteria>
        get() {
            updateFiltersFromPrefs()
            return cachedFilterCriteria
        }

    fun updateFiltersFromPrefs() {
        // When no update is flagged the cache is left untouched, including any edits not yet
        // written back.
        if (filterPreferences.isUpdateNeeded()) {
            // Clearing and refilling, rather than assigning a new list, keeps the list identity
            // that cachedFilterCriteria exposes.
            cachedFilterCriteria.clear()
            cachedFilterCriteria.addAll(ArrayList(filterPreferences.getAllFilterFromPrefs()))
        }
    }

    fun setFilterRefreshCallback(callback: () -> Unit) {
        filterRefreshCallback = callback
    }

    // Quick filter methods
    fun setCurrentFilterCriteriaByQuickFilter(quickFilter: QuickFilter) {
        // A QuickFilter matching none of these branches leaves the list unchanged, but it is still
        // written back and the callback still fires.
        when (quickFilter) {
            ChargingQuickFilter.Availability -> {
                val filter = ChargingFilter.Availability
                val shouldAdd = quickFilter.isSelected
                // The filter call copies the matches first, so removing from the cache does not
                // happen while iterating it; every criterion of this runtime class goes, leaving
                // at most one after the optional add.
                cachedFilterCriteria.filter { it::class.java == filter::class.java }
                    .forEach { cachedFilterCriteria.remove(it) }
                if (shouldAdd) cachedFilterCriteria.add(filter)
            }

            // The speed list is merged rather than replaced: with [NORMAL], selecting gives
            // [NORMAL, ULTRA_FAST]; deselecting from [NORMAL, ULTRA_FAST] gives [NORMAL];
            // deselecting from [ULTRA_FAST] gives an empty list, and the criterion is dropped
            // instead of being stored empty.
            ChargingQuickFilter.MaxKw -> {
                val addOperation = listOf(ChargingSpeed.ULTRA_FAST)

                val filter =
                    cachedFilterCriteria.filterIsInstance<ChargingFilter.ChargingSpeed>()
                        .firstOrNull()
                // Null when no speed criterion exists; only the first one found is merged, and any
                // others are removed below.
                val originalValues = filter?.chargingSpeed?.toMutableList()

                if (originalValues != null) {
                    if (quickFilter.isSelected) {
                        originalValues.addAll(addOperation)
                    } else {
                        originalValues.removeAll(addOperation)
                    }

                    val newFilter = ChargingFilter.ChargingSpeed(originalValues)
                    val shouldAddWithoutValues = originalValues.isEmpty()
                    cachedFilterCriteria.filter { it::class.java == newFilter::class.java }
                        .forEach { cachedFilterCriteria.remove(it) }
                    if (!shouldAddWithoutValues) cachedFilterCriteria.add(newFilter)
                } else {
                    // With no existing speed criterion, selecting creates one holding only
                    // ULTRA_FAST, and deselecting just removes nothing.
                    val newFilter = ChargingFilter.ChargingSpeed(addOperation)
                    val shouldAdd = quickFilter.isSelected
                    cachedFilterCriteria.filter { it::class.java == newFilter::class.java }
                        .forEach { cachedFilterCriteria.remove(it) }
                    if (shouldAdd) cachedFilterCriteria.add(newFilter)
                }
            }

            ChargingQuickFilter.MercedesMeAppMbux -> {
                // Same merge as the speed branch, using both remote-start types; removeAll drops
                // every occurrence of either, so deselecting keeps only the other authentication
                // methods.
                val addOperation = listOf(
                    ChargingStationAuthenticationType.RemoteStart,
                    ChargingStationAuthenticationType.RemoteStartStop
                )

                val filter =
                    cachedFilterCriteria.filterIsInstance<ChargingFilter.Authentication>()
                        .firstOrNull()
                val originalValues = filter?.authenticationMethods?.toMutableList()

                if (originalValues != null) {
                    if (quickFilter.isSelected) {
                        originalValues.addAll(addOperation)
                    } else {
                        originalValues.removeAll(addOperation)
                    }

                    val newFilter = ChargingFilter.Authentication(originalValues)
                    val shouldAddWithoutValues = originalValues.isEmpty()
                    cachedFilterCriteria.filter { it::class.java == newFilter::class.java }
                        .forEach { cachedFilterCriteria.remove(it) }
                    if (!shouldAddWithoutValues) cachedFilterCriteria.add(newFilter)
                } else {
                    val newFilter = ChargingFilter.Authentication(addOperation)
                    val shouldAdd = quickFilter.isSelected
                    cachedFilterCriteria.filter { it::class.java == newFilter::class.java }
                        .forEach { cachedFilterCriteria.remove(it) }
                    if (shouldAdd) cachedFilterCriteria.add(newFilter)
                }
            }

            ChargingQuickFilter.Rating4Stars -> {
                // Any existing Rating criterion, whatever its minimum, is replaced, and
                // deselecting removes it even if its minimum was not four.
                val filter = ChargingFilter.Rating(minimumRating = FOUR_STAR_RATING)
                val shouldAdd = quickFilter.isSelected
                cachedFilterCriteria.filter { it::class.java == filter::class.java }
                    .forEach { cachedFilterCriteria.remove(it) }
                if (shouldAdd) cachedFilterCriteria.add(filter)
            }

            ChargingQuickFilter.MercedesBranded -> {
                val filter = ChargingFilter.MercedesBranded
                val shouldAdd = quickFilter.isSelected
                cachedFilterCriteria.filter { it::class.java == filter::class.java }
                    .forEach { cachedFilterCriteria.remove(it) }
                if (shouldAdd) cachedFilterCriteria.add(filter)
            }

            ChargingQuickFilter.MercedesRecommendation -> {
                val filter = ChargingFilter.MercedesRecommendation
                val shouldAdd = quickFilter.isSelected
                cachedFilterCriteria.filter { it::class.java == filter::class.java }
                    .forEach { cachedFilterCriteria.remove(it) }
                if (shouldAdd) cachedFilterCriteria.add(filter)
            }
        }
        // The default flag is true exactly when the list is empty after the change.
        saveFilterToPrefs(cachedFilterCriteria.isEmpty())
    }

    /**
     * Reads the cache without the preference update check that filterCriteria performs.
     */
    fun isQuickFilterSelected(filter: ChargingQuickFilter): Boolean {
        return when (filter) {
            ChargingQuickFilter.Availability -> cachedFilterCriteria.contains(ChargingFilter.Availability)

            ChargingQuickFilter.MaxKw -> {
                val evpFilter =
                    cachedFilterCriteria.filterIsInstance<ChargingFilter.ChargingSpeed>()
                        .firstOrNull()
                // Selected whenever ULTRA_FAST is among the speeds, even alongside other speeds;
                // no speed criterion gives false.
                evpFilter?.chargingSpeed?.containsAll(listOf(ChargingSpeed.ULTRA_FAST)) ?: false
            }

            ChargingQuickFilter.MercedesMeAppMbux -> {
                val evpFilter =
                    cachedFilterCriteria.filterIsInstance<ChargingFilter.Authentication>()
                        .firstOrNull()
                // Both remote-start types must be present; a list with only one of them reports
                // false.
                evpFilter?.authenticationMethods?.containsAll(
                    listOf(
                        ChargingStationAuthenticationType.RemoteStart,
                        ChargingStationAuthenticationType.RemoteStartStop
                    )
                ) ?: false
            }

            ChargingQuickFilter.Rating4Stars -> {
                val ratingFilter =
                    cachedFilterCriteria.filterIsInstance<ChargingFilter.Rating>()
                        .firstOrNull()
                // A Rating criterion with any other minimum, or none at all, reports false.
                ratingFilter?.minimumRating == FOUR_STAR_RATING
            }

            ChargingQuickFilter.MercedesBranded -> cachedFilterCriteria.contains(
                ChargingFilter.MercedesBranded
            )

            ChargingQuickFilter.MercedesRecommendation -> cachedFilterCriteria.contains(
                ChargingFilter.MercedesRecommendation
            )
        }
    }

    // Find filters
    fun postFilterChargingStations(chargingPoints: List<ChargingPoint>): List<ChargingPoint> =
        chargingPoints.filter { stationFilterPredicate(it) }

    /**
     * Each criterion is translated into option values, and the set collapses repeats: both
     * remote-start types yield one shared value. Example: Availability plus speeds [NORMAL,
     * ULTRA_FAST] gives AVAILABLE, POWERLEVEL_LESSTHAN50 and POWERLEVEL_MORETHANEQUALS150. Rating
     * becomes RATING without its minimum; the threshold is applied only in stationFilterPredicate.
     */
    fun getPreFilterOptions(): Set<ChargingStationFilter> {
        val filters = mutableSetOf<ChargingStationFilter>()
        cachedFilterCriteria.forEach {
            when (it) {
                is ChargingFilter.Availability -> filters.add(ChargingStationFilter.AVAILABLE)
                is ChargingFilter.ChargingSpeed -> {
                    // map is used only for its side effect of adding to the set; its result is
                    // discarded.
                    it.chargingSpeed.map { chargingSpeed ->
                        when (chargingSpeed) {
                            ChargingSpeed.NORMAL -> filters.add(ChargingStationFilter.POWERLEVEL_LESSTHAN50)
                            ChargingSpeed.FAST -> filters.add(ChargingStationFilter.POWERLEVEL_BETWEEN50AND150)
                            ChargingSpeed.ULTRA_FAST -> filters.add(ChargingStationFilter.POWERLEVEL_MORETHANEQUALS150)
                        }
                    }
                }

                is ChargingFilter.Authentication -> {
                    // Authentication types not named below add no option.
                    it.authenticationMethods.map { authMethod ->
                        when (authMethod) {
                            ChargingStationAuthenticationType.Iso15118 -> filters.add(ChargingStationFilter.PLUGANDCHARGE)
                            ChargingStationAuthenticationType.Rfid -> filters.add(ChargingStationFilter.MERCEDESMECHARGECARD)
                            ChargingStationAuthenticationType.RemoteQROnly -> filters.add(
                                ChargingStationFilter.MERCEDESME
                            )

                            ChargingStationAuthenticationType.RemoteStart,
                            ChargingStationAuthenticationType.RemoteStartStop -> filters.add(
                                ChargingStationFilter.MERCEDESMEANDMBUX
                            )

                            else -> {}
                        }
                    }
                }

                is ChargingFilter.FreeOfCharge -> filters.add(ChargingStationFilter.FREECHARGING)
                is ChargingFilter.IonityNetwork -> filters.add(ChargingStationFilter.IONITY)
                is ChargingFilter.ElectrifyAmerica -> filters.add(ChargingStationFilter.ELECTRIFYAMERICA)
                is ChargingFilter.MercedesBranded -> filters.add(ChargingStationFilter.MBBRANDED)
                is ChargingFilter.MercedesRecommendation -> filters.add(ChargingStationFilter.MBRECOMMENDED)
                is ChargingFilter.IntelligentFinder -> filters.add(ChargingStationFilter.INTELLIGENTFINDER)
                is ChargingFilter.Rating -> filters.add(ChargingStationFilter.RATING)
                else -> {}
            }
        }

        return filters
    }

    // Filtering settings
    fun saveFilterSetup(myFilters: Set<FilterCriteria>, areAllFiltersDefault: Boolean) {
        // The caller's set replaces the whole cache, and the caller decides the default flag
        // instead of it being derived from emptiness.
        cachedFilterCriteria.clear()
        cachedFilterCriteria.addAll(myFilters)
        saveFilterToPrefs(areAllFiltersDefault)
    }

    /**
     * Reads the flag stored in preferences, not anything computed from the cache.
     */
    fun areAllFiltersDefault(): Boolean = filterPreferences.areAreFiltersDefault()

    private fun saveFilterToPrefs(areAllFiltersDefault: Boolean) {
        // The list is spread into the vararg call, and notification comes only after the save, so
        // the callback sees stored state that matches the cache.
        filterPreferences.saveFilterSelection(
            areAllFiltersDefault,
            *cachedFilterCriteria.toTypedArray()
        )
        notifyFilterChanged()
    }

    /**
     * Only Availability and Rating are checked here; every other criterion lets every point
     * through, and an empty cache passes all points. Example: with Rating minimum 4, a point rated
     * 3 is rejected; with Availability, a point that is unknown or has 0 available stations is
     * rejected.
     */
    private fun stationFilterPredicate(chargingPoint: ChargingPoint): Boolean {
        for (filter in cachedFilterCriteria) {
            if (filter is ChargingFilter.Availability) {
                if (chargingPoint.isUnknown || chargingPoint.amountOfAvailableChargingStations == 0) {
                    return false
                }
            }
            if (filter is ChargingFilter.Rating) {
                if (chargingPoint.rating < filter.minimumRating) {
                    return false
                }
            }
        }
        return true
    }

    private fun notifyFilterChanged() {
        // Does nothing when no callback has been registered.
        filterRefreshCallback?.invoke()
    }

    companion object {
        /**
         * Shared by setting the rating quick filter and by checking whether it is selected, so
         * both agree on the threshold.
         */
        private const val FOUR_STAR_RATING = 4
        private const val OPERATOR_IONITY = "IONITY GmbH"
    }
}
