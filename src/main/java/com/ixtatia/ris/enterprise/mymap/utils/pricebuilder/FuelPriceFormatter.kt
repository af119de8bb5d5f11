package com.ixtatia.ris.enterprise.mymap.utils.pricebuilder

import android.text.SpannableString
import java.math.BigDecimal
import java.util.Locale

/** Writes a fuel price the way a country's stations show it (digits, decimals and currency symbol). */
interface FuelPriceFormatter {
    val locale: Locale
    val isoCurrencyCode: String

    fun buildPrice(value: BigDecimal): SpannableString
}
