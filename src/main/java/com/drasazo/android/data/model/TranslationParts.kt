/*
 * Plain holders for the texts of some SDK screens, plus a cached translation JSON with its locale
 * and the server's last-modified time.
 */
package com.drasazo.android.data.model

import java.time.Instant
import java.util.Locale

/**
 * Each text has a default, so callers may set only some of them.
 */
data class CardScannerTranslation(
    val deniedTitle: String = "",
    val deniedDescription: String = "",
    val accessReason: String = "",
)

data class ErrorCodeDescriptionTranslation(
    val description1: String = "",
    val description2: String = "",
    val description4: String = "",
    val description6: String = "",
)

data class FormErrorsTranslation(
    val missing: String = "",
    val tooShort: String = "",
    val wrongFormat: String = "",
)

/** A stored translation JSON with the time it was last modified on the server. */
data class TranslationCache(
    val timeMark: Instant,
    val locale: Locale,
    val translation: String,
)

/**
 * Only the stored JSON is returned; the locale and time mark are not included.
 */
fun TranslationCache.toJson(): String = translation
