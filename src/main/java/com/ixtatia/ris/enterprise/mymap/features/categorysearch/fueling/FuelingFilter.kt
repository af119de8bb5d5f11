/*
 * Saves fueling search filters as SharedPreferences entries and restores them as a list. Each
 * filter variant maps to one key: flag filters to a boolean, single-value filters to a string, and
 * brands to one comma-joined string. Writes go through an editor supplied by the caller, so
 * nothing is stored until the caller applies or commits it.
 */
package com.ixtatia.ris.enterprise.mymap.features.categorysearch.fueling

import android.content.SharedPreferences
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.CategorySearchConfig

sealed class FuelingFilter : CategorySearchConfig.FilterCriteria() {

    /** Available fuel types **/
    class FuelType(val identifier: String) : FuelingFilter()

    /** Available fuel cards */
    class FuelCard(val identifier: String) : FuelingFilter()

    /** Available fueling pumps paying options */
    data object FuelAndPay : FuelingFilter()

    /** Available fuel discounts */
    data object Discounts : FuelingFilter()

    /** Available opening states */
    data object OpenNow : FuelingFilter()

    /** Filters for favorites */
    data object Favorites : FuelingFilter()

    /** Filter fuel brands */
    class FuelBrand(val identifiers: List<String>) : FuelingFilter()

    /**
     * These keys are shared by serializing, reading and clearing, so renaming one leaves values
     * saved under the old key unread.
     */
    companion object {
        private const val PREF_KEY_FUEL_AND_PAY = "key.Fueling.FuelAndPay"
        private const val PREF_KEY_OPEN_NOW = "key.Fueling.OpenNow"
        private const val PREF_KEY_FAVORITES = "key.Fueling.Favorites"
        private const val PREF_KEY_DISCOUNTS = "key.Fueling.Discounts"
        private const val PREF_KEY_FUEL_TYPE = "key.Fueling.FuelType"
        private const val PREF_KEY_FUEL_CARD = "key.Fueling.FuelCard"
        private const val PREF_KEY_FUEL_BRAND = "key.Fueling.FuelBrand"
        private const val JOIN_SEPARATOR = ","

        /** Serializes a filter in a shared preferences string */
        fun serializeFuelingFilter(filter: FuelingFilter, prefEditor: SharedPreferences.Editor): SharedPreferences.Editor {
            // FuelType and FuelCard each have one key, so saving a second filter of the same kind
            // overwrites the first and only the last one survives.
            return when (filter) {
                // The true value is written explicitly because reading treats a missing FuelAndPay
                // key as selected.
                FuelAndPay -> prefEditor.putBoolean(PREF_KEY_FUEL_AND_PAY, true)
                OpenNow -> prefEditor.putBoolean(PREF_KEY_OPEN_NOW, true)
                Favorites -> prefEditor.putBoolean(PREF_KEY_FAVORITES, true)
                Discounts -> prefEditor.putBoolean(PREF_KEY_DISCOUNTS, true)
                is FuelType -> prefEditor.putString(PREF_KEY_FUEL_TYPE, filter.identifier)
                is FuelCard -> prefEditor.putString(PREF_KEY_FUEL_CARD, filter.identifier)
                is FuelBrand -> prefEditor.putString(PREF_KEY_FUEL_BRAND, filter.identifiers.joinToString(JOIN_SEPARATOR))
            }
        }

        /** Gets a all supported filters by a shared preferences */
        fun getAllSavedFuelingFilter(prefs: SharedPreferences): List<FuelingFilter> {
            // The result order follows this list, not the order in which filters were saved; flag
            // filters other than FuelAndPay count as set by key presence alone, whatever boolean
            // is stored.
            return listOf(
                if (prefs.getBoolean(PREF_KEY_FUEL_AND_PAY, true)) FuelAndPay else null,
                if (prefs.contains(PREF_KEY_OPEN_NOW)) OpenNow else null,
                if (prefs.contains(PREF_KEY_FAVORITES)) Favorites else null,
                if (prefs.contains(PREF_KEY_DISCOUNTS)) Discounts else null,
                prefs.getString(PREF_KEY_FUEL_TYPE, null)?.let { if (it.isNotEmpty()) FuelType(it) else null },
                prefs.getString(PREF_KEY_FUEL_CARD, null)?.let { if (it.isNotEmpty()) FuelCard(it) else null },
                prefs.getString(PREF_KEY_FUEL_BRAND, null)?.let {
                    // Round trip: brands ["a","b"] are stored as "a,b" and split back into both;
                    // an empty brand list is stored as "" and yields no filter.
                    if (it.isNotEmpty()) FuelBrand(it.split(JOIN_SEPARATOR)) else null
                }
            ).mapNotNull { it }
        }

        /** Clears all set filters */
        fun clearFilters(prefEditor: SharedPreferences.Editor) {
            // FuelAndPay is set to false instead of removed, because a missing key reads back as
            // selected.
            prefEditor.putBoolean(PREF_KEY_FUEL_AND_PAY, false)
            prefEditor.remove(PREF_KEY_OPEN_NOW)
            prefEditor.remove(PREF_KEY_FAVORITES)
            prefEditor.remove(PREF_KEY_DISCOUNTS)
            prefEditor.remove(PREF_KEY_FUEL_TYPE)
            prefEditor.remove(PREF_KEY_FUEL_CARD)
            prefEditor.remove(PREF_KEY_FUEL_BRAND)
        }

    }
}
