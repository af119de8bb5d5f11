/*
 * Formats numbers and numeric strings for display with the platform NumberFormat, with an optional
 * cap on fraction digits.
 */
package com.ixtatia.ris.enterprise.shared.extension

import java.text.NumberFormat
import java.util.Locale

/**
 * Truncates toward zero before formatting, so "12.7" gives 12 and "-3.9" gives -3. Text that is
 * not numeric throws NumberFormatException.
 */
fun String.dropDecimal() = toDouble().toInt().toLocalizedString()

fun String.localisedDisplayValue(
    keepDecimalZero: Boolean = false,
    toInteger: Boolean = false
): String = toDouble().let {
    // toInteger truncates as dropDecimal does and ignores keepDecimalZero.
    if (toInteger) it.toInt().toLocalizedString() else it.localisedDisplayValue(keepDecimalZero)
}

fun Double.localisedDisplayValue(
    keepDecimalZero: Boolean = false,
    decimalPlaces: Int? = null
): String {
    val formatterLocal: NumberFormat = NumberFormat.getInstance(Locale.getDefault())
    // Will set 0 and 1 minimumFractionDigits respectively. This will make their value like
    // ( 0, 1 ) and ( 0.0, 1.0 )
    formatterLocal.minimumFractionDigits = if (keepDecimalZero) 1 else 0
    // Without decimalPlaces, the formatter keeps its own maximum fraction digit setting.
    decimalPlaces?.let { formatterLocal.maximumFractionDigits = it }
    return formatterLocal.format(this)
}

/**
 * An Int has no fraction, so decimalPlaces has no visible effect. Only locale grouping changes the
 * text, as when 12345 becomes 12,345 in an English locale.
 */
fun Int.localisedDisplayValue(decimalPlaces: Int? = null): String {
    val formatterLocal: NumberFormat = NumberFormat.getInstance(Locale.getDefault())
    decimalPlaces?.let { formatterLocal.maximumFractionDigits = it }
    return formatterLocal.format(this)
}

fun Number.toLocalizedString(decimalPlaces: Int? = null): String {
    // Relies on the formatter for the default locale instead of passing Locale.getDefault().
    val formatterLocal = NumberFormat.getInstance()
    decimalPlaces?.let { formatterLocal.maximumFractionDigits = it }
    return formatterLocal.format(this) ?: ""
}
