package com.ixtatia.ris.enterprise.mymap.features.parking.filtering

import android.content.Context
import android.content.SharedPreferences

import com.ixtatia.ris.enterprise.mymap.features.categorysearch.CategorySearchConfig
import com.ixtatia.ris.enterprise.shared.utils.AppPreferences

class ParkingFilterPreference(
    context: Context,
    appPreferences: AppPreferences
) {

    companion object {
        const val PARKING_ALL_FILTERS_ARE_DEFAULT = "parking.all.filters.are.default"
        private const val PREFERENCE_NAME = ".CategorySearch.Filter."
    }
    private val sharedPreferenceDelegate =  SharedPreferenceDelegate(context, appPreferences)

    fun clear() {
        sharedPreferenceDelegate.getPreferences().edit().clear().apply()
    }

    /**
     * Saves all given [filter] filters typed as [ParkingFilter],
     * All other filters will be ignored.
     */
    fun saveFilterSelection(areAllFiltersDefault: Boolean, vararg filter: CategorySearchConfig.FilterCriteria) {
        // Clear all existing filters
        val saveEditor = sharedPreferenceDelegate.getPreferences().edit().clear()
        // An editor's clear() is applied before its puts, so saveEditor wipes the whole file,
        // including the default flag, and then writes only the given filters.
        filter.forEach {
            if (it !is ParkingFilter) return@forEach
            ParkingFilter.serializeParkingFilter(it, saveEditor)
            sharedPreferenceDelegate.getPreferences().edit().putBoolean(PARKING_ALL_FILTERS_ARE_DEFAULT, areAllFiltersDefault).apply()

        }
        saveEditor.apply()
        // Written with a separate editor after saveEditor.apply(), because the clear in saveEditor
        // would otherwise remove it.
        sharedPreferenceDelegate.getPreferences().edit().putBoolean(PARKING_ALL_FILTERS_ARE_DEFAULT, areAllFiltersDefault).apply()
    }

    /**
     * @return A list containing all known [ParkingFilter]s currently saved in SharedPreferences.
     */
    fun getAllParkingFilterFromPrefs(): List<CategorySearchConfig.FilterCriteria> =
        ParkingFilter.getAllSavedParkingFilter(sharedPreferenceDelegate.getPreferences()).toList()

    /**
     * A missing flag, for example after clear() or before any save, reads as true.
     */
    fun areAreFiltersDefault() = sharedPreferenceDelegate.
        getPreferences().getBoolean(PARKING_ALL_FILTERS_ARE_DEFAULT, true)

    /**
     * {@see SharedPreferenceDelegate.isUpdateNeeded()}
     */
    fun isUpdateNeeded(): Boolean = sharedPreferenceDelegate.isUpdateNeeded()

    /**
     * Delegate to encapsulate the SharedPreference handling.
     *
     * @param context Should be the ApplicationContext
     * @param appPreferences Instance of the AppPreferences to get the user specific shared preference.
     */
    private class SharedPreferenceDelegate(
        private val context: Context,
        private val appPreferences: AppPreferences
    ) {

        private var preferences: Pair<String, SharedPreferences>? = null

        /**
         * Returns the user ciam specific preference (if user is logged in) or the default preference.
         */
        fun getPreferences(): SharedPreferences {
            val userPref = appPreferences.getUserCiamPreference()
            if (userPref.isNotEmpty() && preferences?.first != userPref) {
                // The file name is packageName + ".CategorySearch.Filter." + the hashCode of the
                // user preference, so the file is keyed by the hash, not the raw string.
                return context.getSharedPreferences(
                    context.packageName + PREFERENCE_NAME + userPref.hashCode(),
                    Context.MODE_PRIVATE
                ).also { preferences = Pair(userPref, it) }
            }
            // An empty user preference falls back to the Default file but keeps the cached user
            // pair, so that user's file is reused when the same value returns.
            return preferences?.second?.takeIf { userPref.isNotEmpty() } ?: getDefault()
        }

        /**
         * Informs if the current cached preference is the to userCiamPreference belonging preference.
         */
        fun isUpdateNeeded(): Boolean {
            val userPref = appPreferences.getUserCiamPreference()
            // An empty user preference never reports an update, even though getPreferences then
            // switches to the Default file.
            if (userPref.isNotEmpty() && preferences?.first != userPref) {
                return true
            }
            return false
        }

        private fun getDefault(): SharedPreferences = context.getSharedPreferences(
            context.packageName + PREFERENCE_NAME + "Default",
            Context.MODE_PRIVATE
        )
    }
}
