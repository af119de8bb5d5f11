/*
 * Defines the charging filters used by category search and persists them in SharedPreferences.
 * Each filter kind has its own key: seven parameterless objects are stored as presence flags, the
 * two list filters as comma-joined enum names and the rating as an integer.
 * serializeChargingFilter writes one filter into an editor supplied by the caller, and
 * getAllSavedChargingFilter rebuilds the filters from the same keys. Saving a second filter of the
 * same kind replaces the first.
 */
package com.ixtatia.ris.enterprise.mymap.features.charging.filtering

import android.content.SharedPreferences
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.CategorySearchConfig
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingStationAuthenticationType

/**
 * Each subclass needs a branch in serializeChargingFilter, which the exhaustive when enforces, and
 * a matching read in getAllSavedChargingFilter, which nothing enforces.
 */
sealed class ChargingFilter : CategorySearchConfig.FilterCriteria() {

    data object IonityNetwork : ChargingFilter()

    data object ElectrifyAmerica : ChargingFilter()

    data object MercedesBranded : ChargingFilter()

    data object Availability : ChargingFilter()

    data object FreeOfCharge : ChargingFilter()

    data object MercedesRecommendation : ChargingFilter()

    data object IntelligentFinder : ChargingFilter()

    /**
     * An empty list is written as an empty string and reads back as a ChargingSpeed with no
     * entries.
     */
    class ChargingSpeed (
        val chargingSpeed: List<com.ixtatia.ris.enterprise.shared.utils.ChargingSpeed>
    ) : ChargingFilter()

    class Authentication (
        val authenticationMethods: List<ChargingStationAuthenticationType>
    ) : ChargingFilter()

    /**
     * The integer is stored as given, with no range check on write or read.
     */
    class Rating (
        val minimumRating: Int
    ) : ChargingFilter()


    companion object {

        // For the simple Filters (boolean), we just need to detect the presence or absence of a key
        private const val PREF_KEY_IONITY_NETWORK = "key.IonityNetwork"
        private const val PREF_KEY_ELECTRIFY_AMERICA = "key.ElectrifyAmerica"
        private const val PREF_KEY_MB_BRANDED = "key.MercedesBranded"
        private const val PREF_KEY_AVAILABILITY = "key.Availability"
        private const val PREF_KEY_FREE_OF_CHARGE = "key.FreeOfCharge"
        private const val PREF_KEY_MB_RECOMMENDATION = "key.MercedesRecommendation"
        private const val PREF_KEY_MB_INTELLIGENT_FINDER = "key.IntelligentFinder"

        // For the List Filters, we use a comma to join the individual filters into a comma-separated
        // list of enum names
        private const val PREF_KEY_CHARGING_SPEED = "key.ChargingSpeeds"
        private const val PREF_KEY_AUTHENTICATION = "key.Authentication"
        /**
         * This works as a delimiter because enum constant names cannot contain a comma.
         */
        private const val JOIN_SEPARATOR = ","

        // Range Filters are handled directly and just stored as integers
        private const val PREF_KEY_RATING = "key.Rating"

        /**
         * Only adds to the given editor and returns it for chaining, so nothing is persisted until
         * the caller applies or commits.
         */
        fun serializeChargingFilter (
            filter: ChargingFilter,
            prefEditor: SharedPreferences.Editor
        ): SharedPreferences.Editor {
            return when (filter) {
                // Reading checks only whether the key exists, so the stored value itself is never
                // looked at.
                IonityNetwork -> prefEditor.putBoolean(PREF_KEY_IONITY_NETWORK, true)
                ElectrifyAmerica -> prefEditor.putBoolean(PREF_KEY_ELECTRIFY_AMERICA, true)
                MercedesBranded -> prefEditor.putBoolean(PREF_KEY_MB_BRANDED, true)
                Availability -> prefEditor.putBoolean(PREF_KEY_AVAILABILITY, true)
                FreeOfCharge -> prefEditor.putBoolean(PREF_KEY_FREE_OF_CHARGE, true)
                MercedesRecommendation -> prefEditor.putBoolean(PREF_KEY_MB_RECOMMENDATION, true)
                IntelligentFinder -> prefEditor.putBoolean(PREF_KEY_MB_INTELLIGENT_FINDER, true)

                is ChargingSpeed -> prefEditor.putString(
                    PREF_KEY_CHARGING_SPEED,
                    filter.chargingSpeed.joinToString(separator = JOIN_SEPARATOR) { it.name }
                )
                is Authentication -> prefEditor.putString(
                    PREF_KEY_AUTHENTICATION,
                    filter.authenticationMethods.joinToString(separator = JOIN_SEPARATOR) { it.name }
                )

                is Rating -> prefEditor.putInt(PREF_KEY_RATING, filter.minimumRating)
            }
        }

        /**
         * Builds the list in this fixed order rather than the order the filters were saved, and
         * drops the null left by each absent key.
         */
        fun getAllSavedChargingFilter(prefs: SharedPreferences): List<ChargingFilter> {
            // For the list keys, split always returns at least one element, so takeIf never
            // rejects. Names that match no current constant are skipped by mapNotNull, so "A,Gone"
            // reads back as [A].
            return mutableListOf<ChargingFilter?>(
                if (prefs.contains(PREF_KEY_AVAILABILITY)) Availability else null,
                if (prefs.contains(PREF_KEY_FREE_OF_CHARGE)) FreeOfCharge else null,
                if (prefs.contains(PREF_KEY_IONITY_NETWORK)) IonityNetwork else null,
                if (prefs.contains(PREF_KEY_ELECTRIFY_AMERICA)) ElectrifyAmerica else null,
                if (prefs.contains(PREF_KEY_MB_BRANDED)) MercedesBranded else null,
                if (prefs.contains(PREF_KEY_MB_RECOMMENDATION)) MercedesRecommendation else null,
                if (prefs.contains(PREF_KEY_MB_INTELLIGENT_FINDER)) IntelligentFinder else null,

                prefs.getString(PREF_KEY_CHARGING_SPEED, null)
                    ?.split(JOIN_SEPARATOR)
                    ?.takeIf { it.isNotEmpty() }
                    ?.run { ChargingSpeed(
                        chargingSpeed = mapNotNull { chargingSpeedStr ->
                            com.ixtatia.ris.enterprise.shared.utils.ChargingSpeed.entries.firstOrNull { chargingSpeed ->
                                chargingSpeed.name == chargingSpeedStr }
                        }
                    ) },

                prefs.getString(PREF_KEY_AUTHENTICATION, null)
                    ?.split(JOIN_SEPARATOR)
                    ?.takeIf { it.isNotEmpty() }
                    ?.run { Authentication(
                        authenticationMethods = mapNotNull { authenticationTypeStr ->
                            ChargingStationAuthenticationType.entries.firstOrNull { authenticationType ->
                                authenticationType.name == authenticationTypeStr }
                        }
                    ) },

                if (prefs.contains(PREF_KEY_RATING)) Rating(minimumRating = prefs.getInt(PREF_KEY_RATING, 0)) else null,
            ).filterNotNull()
        }

        /**
         * Calls clear on the editor, which removes every key in that preferences file, not only
         * the filter keys, once the caller applies the editor.
         */
        fun clearFilters(prefEditor: SharedPreferences.Editor) {
            prefEditor.clear()
        }
    }
}
