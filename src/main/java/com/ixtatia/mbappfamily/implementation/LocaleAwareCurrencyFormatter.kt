package com.ixtatia.mbappfamily.implementation

import com.ixtatia.mbappfamily.business.CurrencyFormatter
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

internal class LocaleAwareCurrencyFormatter(
    private val locale: Locale = Locale.getDefault()
) : CurrencyFormatter {

    override fun formatCurrency(value: Double, currency: String, fractionDigits: Int?): String {
        val format = NumberFormat.getCurrencyInstance(locale)
        return try {
            // Currency.getInstance accepts only ISO 4217 codes. take(3) keeps just the code part
            // of a longer string, so "EURx" becomes "EUR". An unknown code throws and falls back
            // to the raw value and text.
            format.currency = Currency.getInstance(currency.take(3))
            setFractionDigits(format, format.currency, fractionDigits)
            format.format(value)
        } catch (e: IllegalArgumentException) {
            // In case of invalid currency code
            "$value $currency"
        }
    }

    /**
     * Set the number of digits after dot for a given currency, considers a possibly provided number of fraction digits
     *
     * @param format the format to alter
     * @param currency the currency to derive the standard digits from or an unspecified instance to define 0 after dot
     * @param minimumFractionDigits a provided number of fraction digits that supersedes the calculation
     */
    private fun setFractionDigits(format: NumberFormat, currency: Currency?, minimumFractionDigits: Int?) {
        // A supplied count wins. Otherwise JPY gives 0 and EUR gives 2, and pseudo-currencies that
        // report -1 get 0.
        val fractionDigits = minimumFractionDigits ?: when {
            currency?.defaultFractionDigits == -1 -> 0
            currency?.defaultFractionDigits != null -> currency.defaultFractionDigits
            else -> 0
        }
        // Setting both bounds fixes the digit count, e.g. 2 renders 1.5 as 1.50.
        format.minimumFractionDigits = fractionDigits
        format.maximumFractionDigits = fractionDigits
    }
}
