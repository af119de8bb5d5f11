/*
 * Builds Danish-locale fuel prices in kroner: the number is formatted with a fixed two-digit
 * count, then followed by a space and the currency symbol, with no spans.
 */
package com.ixtatia.ris.enterprise.mymap.utils.pricebuilder

import android.text.SpannableString
import com.ixtatia.ris.enterprise.shared.utils.Currency
import com.ixtatia.ris.enterprise.shared.utils.PriceUtil
import java.math.BigDecimal
import java.util.Locale

internal class DenmarkFuelPriceFormatter : FuelPriceFormatter {

    override val locale = Locale("da", "DK")
    override val isoCurrencyCode = Currency.DKK.iso3code
    private val numberOfDigits = 2

    /**
     * Unlike the euro formatter, no digit is resized or raised.
     */
    override fun buildPrice(value: BigDecimal) = SpannableString(
        PriceUtil.formatFuelPriceWithoutSymbol(value, locale, numberOfDigits, numberOfDigits) +
                String.format(" %s", PriceUtil.fuelCurrencySymbol(isoCurrencyCode, locale))
    )
}
