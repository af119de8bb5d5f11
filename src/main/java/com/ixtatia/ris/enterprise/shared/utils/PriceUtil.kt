package com.ixtatia.ris.enterprise.shared.utils

import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger

import java.math.BigDecimal
import java.text.NumberFormat
import java.util.Locale

object PriceUtil {
    const val DKK: String = "DKK"
    const val NO_VALUE: String = "-"

    /**
     * Going through toString keeps the decimal the Float prints, so 1.1f is formatted as 1.1
     * rather than its full binary expansion.
     */
    fun formatPrice(
        value: Float,
        cur: Currency,
        locale: Locale = Locale.getDefault(Locale.Category.FORMAT),
    ): String = PriceUtil.formatPrice(BigDecimal(value.toString()), cur.iso3code, locale)

    fun formatPrice(
        value: Number,
        iso3Code: String,
        locale: Locale = Locale.getDefault(Locale.Category.FORMAT),
        maxFractionDigits: Int = 3,
        minFractionDigits: Int = 0,
    ): String =
        try {
            NumberFormat.getCurrencyInstance(locale).apply {
                // The currency comes from the code, while the locale only sets separators and
                // symbol placement. An unknown code throws and yields NO_VALUE.
                this.currency = java.util.Currency.getInstance(iso3Code)
                // Maximum is set first. If minFractionDigits is larger, setting the minimum raises
                // the maximum to match.
                this.maximumFractionDigits = maxFractionDigits
                this.minimumFractionDigits = minFractionDigits
            }.format(value)
        } catch (e: Exception) {
            MyStarLogger.e("Error formatting price: $value", "formatPrice", e)
            NO_VALUE
        }

    /**
     * A null locale applies no localization, so the point is always ".". value must be a floating
     * type or %f throws. With 2 digits, 3.14159 gives "3.14".
     */
    fun formatPriceWithoutCurrency(value: Number, locale: Locale? = null, decimalDigits: Int = 2): String =
        String.format(locale, "%.${decimalDigits}f", value)

    /**
     * Formats fuel price value based on provided locale.
     * For formatting prices where <b>currency matters</b> - Use @[formatPrice]
     */
    fun formatFuelPriceWithoutSymbol(
        value: BigDecimal,
        locale: Locale,
        maxFractionDigits: Int = 3,
        minFractionDigits: Int = 3,
    ): String {
        // With the default three digits, 1.5 becomes "1.500", or "1,500" in a German locale.
        val format = NumberFormat.getNumberInstance(locale).apply {
            this.maximumFractionDigits = maxFractionDigits
            this.minimumFractionDigits = minFractionDigits
        }
        return format.format(value)
    }

    /**
     * Gets a currency symbol based on provided locale.
     * Returns [NO_VALUE] if the currency code is not valid.
     */
    fun fuelCurrencySymbol(currencyCode: String, locale: Locale): String =
        try {
            java.util.Currency.getInstance(currencyCode).getSymbol(locale)
        } catch (e: IllegalArgumentException) {
            MyStarLogger.e("Error getting currency symbol: $currencyCode", "fuelCurrencySymbol", e)
            NO_VALUE
        }

    /**
     * Returns the locale to use for resolving the currency symbol of this currency code:
     * "da-DK" for DKK, otherwise the default locale.
     */
    fun String.fuelSupportedLocale(): Locale =
        when (this) {
            DKK -> Locale("da", "DK")
            else -> Locale.getDefault()
        }
}
