/*
 * Turns a Locale into a lookup key and uses it to pick that locale's strings from an I18nProvider
 * built over the app's assets, an i18n file URL and optional translations.
 */
package com.drasazo.android.utils

import android.content.Context
import com.drasazo.android.utils.text.I18nProvider
import java.util.HashMap
import java.util.Locale

/**
 * For example, language "de" with country "AT" gives "de_AT", only country "AT" gives "AT", and
 * only language "de" gives "de".
 */
internal fun Locale.countryLanguage(): String {
    if (country.isNullOrBlank() && language.isNullOrBlank()) {
        return ""
    }

    return when {
        country.isNullOrBlank().not() && language.isNullOrBlank().not() -> {
            "${language}_$country"
        }
        country.isNullOrBlank().not() -> {
            country
        }
        else -> {
            language
        }
    }
}

internal fun Locale.buildI18nProvider(
            i18nFileUrl: String?,
            translations: String?,
            context: Context
    ): HashMap<String, String> {
    // context.assets::open is handed over as the way to open bundled asset files, and the map
    // returned is the one for this locale's key.
    return I18nProvider(context.assets::open, i18nFileUrl, translations)
            .mapForLocale(countryLanguage())
}

/** The same for callers that name the locale as an argument; the cached translation is optional. */
@JvmName("buildI18nProviderForLocale")
internal fun buildI18nProvider(
    locale: Locale,
    i18nFileUrl: String?,
    translations: String? = null,
    context: Context
): HashMap<String, String> = locale.buildI18nProvider(i18nFileUrl, translations, context)
