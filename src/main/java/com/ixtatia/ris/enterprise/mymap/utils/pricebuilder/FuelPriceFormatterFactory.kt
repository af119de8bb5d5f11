/*
 * Chooses a fuel price formatter from a currency code. DKK gets the Danish formatter, and EUR or
 * any other currency gets the euro formatter, whose raised last digit uses the body-2 font size in
 * pixels.
 */
package com.ixtatia.ris.enterprise.mymap.utils.pricebuilder

import android.content.Context
import com.ixtatia.ris.enterprise.mymap.shared.R
import com.ixtatia.ris.enterprise.shared.utils.Currency

object FuelPriceFormatterFactory {

    fun createPriceBuilder(context: Context, currencyCode: String): FuelPriceFormatter {
        val currency = Currency.valueOf(currencyCode)
        return when (currency) {
            Currency.EUR -> EuroFuelPriceFormatter(context.resources.getDimensionPixelSize(R.dimen.mb_font_size_body_2))
            Currency.DKK -> DenmarkFuelPriceFormatter()
            // by default it's EUR
            else -> EuroFuelPriceFormatter(context.resources.getDimensionPixelSize(R.dimen.mb_font_size_body_2))
        }
    }
}
