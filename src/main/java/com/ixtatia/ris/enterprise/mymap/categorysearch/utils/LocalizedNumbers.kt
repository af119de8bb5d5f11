package com.ixtatia.ris.enterprise.mymap.categorysearch.utils

import java.text.NumberFormat
import java.text.ParsePosition
import java.util.Locale

/**
 * Reads a number as the user typed it, with the device locale's decimal separator ("22,5" in German, "22.5" in
 * English); null when the whole text is no number.
 */
fun localizedStringToFloatOrNull(text: String?, locale: Locale = Locale.getDefault()): Float? {
    val trimmed = text?.trim().orEmpty()
    if (trimmed.isEmpty()) return null
    val position = ParsePosition(0)
    val number = NumberFormat.getInstance(locale).parse(trimmed, position)
    return if (number != null && position.index == trimmed.length) number.toFloat() else null
}

/** [localizedStringToFloatOrNull] of this text, in the device locale, as the wallbox price input calls it. */
fun String?.localizedStringToFloatOrNull(): Float? = localizedStringToFloatOrNull(this)
