package com.ixtatia.mbsupportkit.provider

import java.util.Locale

/**
 * The country and language the kit serves the user in: those of the app's current locale.
 */
object SupportLocaleProvider {

    /** The country, e.g. "DE". */
    fun getCountryCode(): String = Locale.getDefault().country

    /** The language, e.g. "de". */
    fun getLanguageCode(): String = Locale.getDefault().language

    /** The locale as a language tag, e.g. "de-DE". */
    fun getLocale(): String = Locale.getDefault().toLanguageTag()
}
