package com.ixtatia.mycar.screen.leafpage.routesettings

import com.ixtatia.mycar.screen.leafpage.routesettings.vignetteroads.VignetteRoadsAdapterItem
import com.ixtatia.ris.enterprise.rcp.logic.model.NaviVignetteRoadOption
import java.text.Collator
import java.util.Locale

object RouteSettingsUtils {
    /**
     * Items are sorted by localized country name. The flag marks the first name for each initial
     * letter, computed once per item, so quadratic in list size.
     */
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
                    availableCountries,
                    Locale(loc.language, it.name).displayCountry
                )
            )
        }
            // Sort by the localized country name using the locale's collation rules
            .sortedWith(compareBy<VignetteRoadsAdapterItem, String>(Collator.getInstance(loc)) { it.countryName })
            .toMutableList()
    }

    private fun isCountryFirstChar(availableCountries: List<NaviVignetteRoadOption>, countryName: String): Boolean {
        // Uses the default locale's language and plain string order, not loc and its Collator.
        val countriesMap = availableCountries.map { Locale(Locale.getDefault().language, it.name).displayCountry }
            .sortedBy { it }.groupBy { it[0] }
        // Indexing [0] throws on an empty country name.
        val countryList = countriesMap[countryName[0]]
        // E.g. for Andorra and Austria, only Andorra gets true.
        return countryList?.first() == countryName
    }
}
