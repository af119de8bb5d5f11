/*
 * String helpers for blank checks and for date parsing that returns null on failure.
 */
package com.ixtatia.mbappfamily.utils.extensions

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

fun String?.orNullIfBlank() = takeUnless { it.isNullOrBlank() }

fun String.toDate(pattern: String, locale: Locale = Locale.getDefault(), timeZone: TimeZone? = null): Date? {
    // A fresh formatter is made on each call, a null timeZone keeps the default, and unparseable
    // text yields null.
    return try {
        SimpleDateFormat(pattern, locale)
            .apply { timeZone?.let { this.timeZone = timeZone } }
            .parse(this)
    } catch (e: ParseException) {
        null
    }
}

fun String?.isNullOrBlankOrProfileDefault() = isNullOrBlank() || this == "-"
