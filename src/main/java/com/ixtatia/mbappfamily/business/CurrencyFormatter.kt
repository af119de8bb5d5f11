package com.ixtatia.mbappfamily.business

/**
 * Formats number to string representing currency.
 */
interface CurrencyFormatter {

    /**
     * Formats given number to string with [currency].
     */
    fun formatCurrency(value: Double, currency: String, fractionDigits: Int? = null): String
}
