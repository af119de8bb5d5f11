package com.ixtatia.ris.enterprise.mymap.features.parking.filtering

import android.content.SharedPreferences

import com.ixtatia.ris.enterprise.mymap.features.categorysearch.CategorySearchConfig

/**
 * Base class for all Parking related - if not sorted - filters in category search.
 */
sealed class ParkingFilter private constructor(): CategorySearchConfig.FilterCriteria() {
    /**
     * These keys are the persisted format. Renaming one drops that filter from selections already
     * saved.
     */
    companion object {

        // Preference Keys
        private const val PREF_KEY_PARKING_FILTER_OFF_STREET = "key.parking.offstreet"
        private const val PREF_KEY_PARKING_FILTER_ON_STREET = "key.parking.onstreet"
        private const val PREF_KEY_PARKING_FILTER_PAYABLE = "key.parking.payable"
        private const val PREF_KEY_PARKING_FILTER_RESERVABLE = "key.parking.reservable"

        /**
         * Saves the given [filter] into the yet opened SharedPreferences.Editor, given with [prefEditor].
         * Returns the given [prefEditor] for call chains too.
         * Caller is responsible to execute apply() on the returned Editor.
         */
        fun serializeParkingFilter(filter: ParkingFilter, prefEditor: SharedPreferences.Editor): SharedPreferences.Editor {
            // Only true is ever written. Reading checks whether the key exists, not its value, so
            // any stored key counts as selected.
            return when (filter) {
                OffStreet -> prefEditor.putBoolean(PREF_KEY_PARKING_FILTER_OFF_STREET, true)
                OnStreet -> prefEditor.putBoolean(PREF_KEY_PARKING_FILTER_ON_STREET, true)
                Payable -> prefEditor.putBoolean(PREF_KEY_PARKING_FILTER_PAYABLE, true)
                Reservable -> prefEditor.putBoolean(PREF_KEY_PARKING_FILTER_RESERVABLE, true)
            }
        }

        /**
         * @return A list containing all saved [ParkingFilter]s read from the given [prefs].
         */
        fun getAllSavedParkingFilter(prefs: SharedPreferences): List<ParkingFilter> {
            // The result order is fixed (OffStreet, OnStreet, Payable, Reservable) whatever order
            // the filters were saved in. No stored keys gives an empty list.
            return listOfNotNull(
                if (prefs.contains(PREF_KEY_PARKING_FILTER_OFF_STREET)) OffStreet else null,
                if (prefs.contains(PREF_KEY_PARKING_FILTER_ON_STREET)) OnStreet else null,
                if (prefs.contains(PREF_KEY_PARKING_FILTER_PAYABLE)) Payable else null,
                if (prefs.contains(PREF_KEY_PARKING_FILTER_RESERVABLE)) Reservable else null)
        }

    }

    /**
     * Data objects compare by type, which the manager's contains() checks and class-based removal
     * rely on.
     */
    data object OffStreet : ParkingFilter()
    data object OnStreet : ParkingFilter()
    data object Payable : ParkingFilter()
    data object Reservable : ParkingFilter()
}
