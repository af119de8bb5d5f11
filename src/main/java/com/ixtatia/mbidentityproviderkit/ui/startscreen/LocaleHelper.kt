/*
 * Maps upper-case ISO3 country codes to country locales and returns the country's name in the
 * default display locale.
 */
package com.ixtatia.mbidentityproviderkit.ui.startscreen

import java.util.Locale

object LocaleHelper {
  // Upper-case ISO3 country code -> country locale
  private val localeMap: Map<String, Locale> =
    Locale.getISOCountries().associate { country ->
      Locale("", country).getISO3Country().uppercase() to Locale("", country)
    }.toMutableMap()

  fun getLocalizedCountryNameFromISO3(iso3: String): String? {
    // The lookup is case-sensitive, so lower-case or unknown codes return null.
    val locale = localeMap[iso3]
    return locale?.displayCountry
  }
}
