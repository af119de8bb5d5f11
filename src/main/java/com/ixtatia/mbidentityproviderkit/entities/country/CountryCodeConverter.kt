/*
 * Translates between uppercase three-letter ISO country codes and display country names, using a
 * lookup list built once from Locale.getISOCountries.
 */
package com.ixtatia.mbidentityproviderkit.entities.country

import java.util.Locale

internal object CountryCodeConverter {

    private val countryCodes = mutableListOf<CountryCode>()

    init {
        val countryCodes = Locale.getISOCountries().map { countryCode ->
            val locale = Locale("", countryCode)
            val iso3Country = locale.isO3Country.uppercase()
            CountryCode(iso3Country, locale)
        }

        this.countryCodes.addAll(countryCodes)
    }

    fun getCountry(iso3CountryCode: String?): String? {
        // Exact, case-sensitive match; a null or unknown code yields null, and the name follows
        // the default locale at call time.
        return countryCodes.find { it.iso3CountryCode == iso3CountryCode }?.locale?.displayCountry
    }

    fun getIso3Country(country: String): String? {
        return countryCodes.find { it.locale.displayCountry == country }?.iso3CountryCode
    }
}
