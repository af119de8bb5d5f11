/*
 * Builds the sorted item list for the vignette-road country picker. Each option's name is paired
 * with the locale's language to get a localized country name. An item is marked selected when
 * selectedCountries contains it, and flagged when it starts a new initial letter in sorted order.
 * The items and the flag check both use the same collator sort, so the flags line up with item
 * positions.
 */
package com.ixtatia.mycar.screen.leafpage.routesettings

import com.ixtatia.mycar.screen.leafpage.routesettings.vignetteroads.VignetteRoadsAdapterItem
import com.ixtatia.ris.enterprise.rcp.logic.model.NaviVignetteRoadOption
import java.text.Collator
import java.util.Locale

object RouteSettingsUtils {
    fun getAdapterListForVignetteRoads(
        loc: Locale,
        availableCountries: List<NaviVignetteRoadOption>,
        selectedCountries: List<NaviVignetteRoadOption>
    ): List<VignetteRoadsAdapterItem> {
        return availableCountries.map {
            VignetteRoadsAdapterItem(
                it,
                Locale(loc.language, it.name).displayCountry,
                selectedCountries.contains(it),
                isCountryFirstChar(
                    loc,
                    availableCountries,
                    Locale(loc.language, it.name).displayCountry
                )
            )
        }
            // Sort by the localized country name using the locale's collation rules
            .sortedWith(compareBy<VignetteRoadsAdapterItem, String>(Collator.getInstance(loc)) { it.countryName })
            .toMutableList()
    }

    private fun isCountryFirstChar(
        loc: Locale,
        availableCountries: List<NaviVignetteRoadOption>,
        countryName: String
    ): Boolean {
        // Same order as the adapter list; initials compared at primary strength of loc's Collator.
        val initialCollator = Collator.getInstance(loc).apply { strength = Collator.PRIMARY }
        val names = availableCountries.map { Locale(loc.language, it.name).displayCountry }
            .sortedWith(Collator.getInstance(loc))
        // For example, with the sorted names Austria, Belgium, Bulgaria: Austria is first, Belgium
        // differs from A, and Bulgaria matches B, so it gives false. A name that is not found
        // gives -1 and false.
        val index = names.indexOf(countryName)
        return index == 0 ||
            (index > 0 && initialCollator.compare(names[index - 1].take(1), countryName.take(1)) != 0)
    }
}
