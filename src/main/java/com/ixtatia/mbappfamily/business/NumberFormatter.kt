package com.ixtatia.mbappfamily.business

/**
 * Formats number.
 */
interface NumberFormatter {

    /**
     * Formats given number to string with [minFractionDigits] and
     * [maxFractionDigits] fraction digits.
     */
    fun formatNumber(value: Double, minFractionDigits: Int? = null, maxFractionDigits: Int? = null): String
}
