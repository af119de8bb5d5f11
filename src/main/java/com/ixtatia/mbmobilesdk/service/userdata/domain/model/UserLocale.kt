package com.ixtatia.mbmobilesdk.service.userdata.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A country and a language, e.g. DE and de.
 */
@Parcelize
data class UserLocale(
    val countryCode: String,
    val languageCode: String
) : Parcelable {
    /**
     * From a locale tag such as "de-DE" (or "de_DE"); a tag without country keeps the language only.
     */
    constructor(locale: String) : this(
        countryCode = locale.split('-', '_').getOrNull(1).orEmpty(),
        languageCode = locale.split('-', '_').first()
    )
}

/**
 * The tag the backend expects, e.g. "de-DE".
 */
fun UserLocale.format(): String = if (countryCode.isBlank()) languageCode else "$languageCode-$countryCode"

/**
 * The system locale of this country and language.
 */
fun UserLocale.toSystemLocale(): java.util.Locale = java.util.Locale(languageCode, countryCode)
