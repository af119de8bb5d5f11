/*
 * Saves and loads category-search filter selections for charging and fueling in SharedPreferences,
 * using one file per selected vehicle identifier and a shared default file when no identifier is
 * selected. Saving clears both filter kinds, writes each given criterion, and then stores the
 * all-default flag in a separate edit. Every read and write goes through the delegate, so it uses
 * the file for the vehicle selected at the moment of the call. The delegate keeps the last file it
 * resolved, keyed by identifier, and isUpdateNeeded reports when the selection no longer matches
 * that file.
 */
package com.ixtatia.ris.enterprise.mymap.data.local

import android.content.Context
import android.content.SharedPreferences

import com.ixtatia.ris.enterprise.mymap.features.categorysearch.CategorySearchConfig
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.fueling.FuelingFilter
import com.ixtatia.ris.enterprise.mymap.features.charging.filtering.ChargingFilter
import com.ixtatia.ris.enterprise.shared.utils.MyCarProviderAbstraction

class FilterPreferences(context: Context, myCarProvider: MyCarProviderAbstraction) {

    private val sharedPreferenceDelegate = SharedPreferenceDelegate(context, myCarProvider)

    fun saveFilterSelection(areAllFiltersDefault: Boolean, vararg filter: CategorySearchConfig.FilterCriteria) {
        val editor = sharedPreferenceDelegate.getPreferences().edit()
        // Both kinds are cleared first, so a kind missing from the arguments ends up with no saved
        // entries, and an empty vararg clears everything. Criteria that are neither charging nor
        // fueling filters are skipped.
        FuelingFilter.clearFilters(editor)
        ChargingFilter.clearFilters(editor)
        filter.forEach {
            if (it is ChargingFilter) ChargingFilter.serializeChargingFilter(
                it,
                editor
            )
            else if (it is FuelingFilter) FuelingFilter.serializeFuelingFilter(
                it,
                editor
            )
        }
        editor.apply()

        sharedPreferenceDelegate.getPreferences().edit().let {
            it.putBoolean(ALL_FILTERS_ARE_DEFAULT, areAllFiltersDefault)
        }.apply()
    }

    /**
     * Only charging filters are read here. Saved fueling filters come from
     * getAllFuelingFilterFromPrefs.
     */
    fun getAllFilterFromPrefs(): List<CategorySearchConfig.FilterCriteria> =
        ChargingFilter.getAllSavedChargingFilter(sharedPreferenceDelegate.getPreferences()).toList()

    fun areAreFiltersDefault(): Boolean {
        // When the flag has never been saved, filters count as default.
        return sharedPreferenceDelegate.getPreferences().getBoolean(ALL_FILTERS_ARE_DEFAULT, true)
    }

    fun isUpdateNeeded() = sharedPreferenceDelegate.isUpdateNeeded()

    companion object {
        // The file name is the package name, then this segment, then either the identifier's
        // hashCode or "Default".
        private const val PREFERENCE_NAME = ".CategorySearch.Filter."

        private const val ALL_FILTERS_ARE_DEFAULT = "all.filters.are.default"
    }

    fun getAllFuelingFilterFromPrefs(): List<CategorySearchConfig.FilterCriteria> =
        FuelingFilter.getAllSavedFuelingFilter(sharedPreferenceDelegate.getPreferences()).toList()

    private class SharedPreferenceDelegate(
        private val context: Context,
        private val myCarProvider: MyCarProviderAbstraction
    ) {
        // Holds the identifier together with the file opened for it. It stays null until a
        // non-empty identifier is seen, and an empty identifier never changes it.
        private var preferences: Pair<String, SharedPreferences?>? = null

        fun getPreferences(): SharedPreferences {
            val vinOrFin = myCarProvider.selectedFinOrVin ?: ""
            // The file is reopened only when the identifier differs from the cached one. Selecting
            // A, then B, then A again opens three times, because only the last identifier is kept.
            if (vinOrFin.isNotEmpty() && preferences?.first != vinOrFin) {
                val prefs: SharedPreferences = context.getSharedPreferences(
                    context.packageName + PREFERENCE_NAME + vinOrFin.hashCode(),
                    Context.MODE_PRIVATE
                )
                preferences = Pair(vinOrFin, prefs)
            }
            // The takeIf sends an empty identifier to the default file, even when the cache still
            // holds an earlier vehicle's file.
            return preferences?.second?.takeIf { vinOrFin.isNotEmpty() }
                ?: getDefault()
        }

        // This is true exactly when the next getPreferences call would switch files.
        fun isUpdateNeeded() = (myCarProvider.selectedFinOrVin ?: "").let { vinOrFin ->
            vinOrFin.isNotEmpty() && preferences?.first != vinOrFin
        }

        private fun getDefault(): SharedPreferences {
            return context.getSharedPreferences(
                context.packageName + PREFERENCE_NAME + "Default",
                Context.MODE_PRIVATE
            )
        }
    }
}
