package com.ixtatia.mycar.charging_experience.ui.common.helpers

/**
 * Restricts typed price text to digits and one decimal separator (dot or comma, kept as typed)
 * with at most two decimals, e.g. "1a2,345" gives "12,34".
 */
object PriceInputProcessor {
    fun process(input: String): String {
        val cleaned = input.filter { it.isDigit() || it == ',' || it == '.' }
        val separator = cleaned.indexOfFirst { it == ',' || it == '.' }
        if (separator < 0) return cleaned
        return cleaned.substring(0, separator + 1) + cleaned.substring(separator + 1).filter { it.isDigit() }.take(2)
    }
}
