package com.ixtatia.mbappfamily.implementation

import com.ixtatia.mbappfamily.business.NumberFormatter
import java.text.NumberFormat
import java.util.Locale

internal class LocaleAwareNumberFormatter(
    private val locale: Locale = Locale.getDefault()
) : NumberFormatter {

    /**
     * @param value the double value that should be formatted
     * @param minFractionDigits the minimum number of digits after the decimal point
     * @param maxFractionDigits the maximum number of digits after the decimal point
     */
    override fun formatNumber(value: Double, minFractionDigits: Int?, maxFractionDigits: Int?): String {
        val format = NumberFormat.getNumberInstance(locale)
        return try {
            // A null bound keeps the locale pattern's default.
            if (minFractionDigits != null) {
                format.minimumFractionDigits = minFractionDigits
            }
            // Setting max after min means max wins when they conflict: min 3 and max 1 both end up
            // as 1.
            if (maxFractionDigits != null) {
                format.maximumFractionDigits = maxFractionDigits
            }
            format.format(value)
        } catch (e: IllegalArgumentException) {
            // in case a IllegalArgumentException happens, we don't want to let this fail
            value.toString()
        }
    }
}
