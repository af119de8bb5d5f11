/*
 * Builds euro fuel prices in the default locale, with the last digit drawn smaller and
 * superscripted.
 */
package com.ixtatia.ris.enterprise.mymap.utils.pricebuilder

import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.SuperscriptSpan
import com.ixtatia.ris.enterprise.shared.utils.Currency
import com.ixtatia.ris.enterprise.shared.utils.PriceUtil
import java.math.BigDecimal
import java.util.Locale

internal class EuroFuelPriceFormatter(val lastDigitTextSize: Int) : FuelPriceFormatter {

    /**
     * A getter, so each build reads the current default locale.
     */
    override val locale: Locale
        get() = Locale.getDefault()
    override val isoCurrencyCode = Currency.EUR.iso3code

    override fun buildPrice(value: BigDecimal): SpannableString {
        val currencySymbol = String.format(" %s", PriceUtil.fuelCurrencySymbol(isoCurrencyCode, locale))
        val digitsAndCurrencySymbol = PriceUtil.formatFuelPriceWithoutSymbol(value, locale) + currencySymbol

        return SpannableString(digitsAndCurrencySymbol).apply {
            // last digit before the currency symbol is shown smaller and raised
            val index = digitsAndCurrencySymbol.length - currencySymbol.length - 1

            // AbsoluteSizeSpan with an int takes pixels, matching the pixel size the factory
            // passes.
            setSpan(AbsoluteSizeSpan(lastDigitTextSize), index, index + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(SuperscriptSpan(), index, index + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
}
