/*
 * Formats an amount as currency text, using the locale for symbol placement and separators and the
 * given currency code for the currency itself.
 */
package com.ixtatia.mycar.aftersales.data.domain.model.booking.pricing

import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

class PriceFormatter(private val locale: Locale = Locale.getDefault()) {
    fun formatPrice(amount: Double, currency: String): String {
        val formatter = NumberFormat.getCurrencyInstance(locale)
        // Currency.getInstance throws IllegalArgumentException for an unknown currency code.
        formatter.currency = Currency.getInstance(currency)
        return formatter.format(amount)
    }
}
