package com.ixtatia.mbidentityproviderkit.entities.country

import java.util.Locale

/** An ISO3 country code with the locale that names its country. */
internal data class CountryCode(val iso3CountryCode: String, val locale: Locale)
