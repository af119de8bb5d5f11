/*
 * Turns fuel-and-pay data into display strings: clock times, volumes, total prices and per-unit
 * prices, for both a whole response and a single transaction. Public methods unpack the fields and
 * pass them to private overloads, which pick a format based on whether currency and unit are
 * present. Null amounts on a single transaction become zero. The only state held is the string
 * provider, which is used for the 24-hour time resource.
 */
package com.ixtatia.mbappfamily.transactions.fuelandpay.formatter

import com.ixtatia.mbappfamily.R
import com.ixtatia.mbappfamily.implementation.LocaleAwareCurrencyFormatter
import com.ixtatia.mbappfamily.implementation.LocaleAwareNumberFormatter
import com.ixtatia.mbsupportkit.extensions.toLocalTime12String
import com.ixtatia.mbsupportkit.extensions.toLocalTime24String
import com.ixtatia.mbmobilesdk.service.transactions.domain.model.fuelandpay.FuelAndPayTransaction
import com.ixtatia.mbmobilesdk.service.transactions.domain.model.fuelandpay.FuelAndPayTransactionsResponse
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.UnitPreferences
import com.ixtatia.mbmobilesdk.utils.ifNotNull

import java.util.Date

import mercedesbenz.feature.common.business.provider.StringProvider

internal class FuelAndPayTransactionsValueFormatterImpl(private val stringProvider: StringProvider) {

    /**
     * Only TYPE_24H gets the resource-wrapped 24-hour form; a null preference or any other value
     * falls through to the 12-hour string.
     */
    fun getFormattedTime(date: Date, clockHoursUnits: UnitPreferences.ClockHoursUnits?) =
        if (clockHoursUnits == UnitPreferences.ClockHoursUnits.TYPE_24H) {
            stringProvider.getString(
                R.string.transactions_date_format_time_extension,
                date.toLocalTime24String().toString()
            )
        } else {
            date.toLocalTime12String()
        }

    fun formatOverallVolume(data: FuelAndPayTransactionsResponse) =
        formatVolume(data.totalQuantity, data.quantityUnit)

    private fun formatVolume(data: FuelAndPayTransaction) =
        formatVolume(data.quantity ?: 0f, data.quantityUnit)

    /**
     * With a unit, the volume is locale-formatted to at most two fraction digits and followed by a
     * space and the unit. Without a unit, Float.toString is used, so 12.5f shows as 12.5.
     */
    private fun formatVolume(volume: Float, unit: String?) =
        unit?.let { "${LocaleAwareNumberFormatter().formatNumber(volume.toDouble(), maxFractionDigits = 2)} $it" }
            ?: volume.toString()


    fun formatTotalPrice(data: FuelAndPayTransactionsResponse) =
        formatPrice(data.currency, data.totalPrice)

    fun formatPrice(fuelAndPayTransaction: FuelAndPayTransaction) =
        formatPrice(fuelAndPayTransaction.currency, fuelAndPayTransaction.totalPrice ?: 0.0)

    /**
     * If ifNotNull yields null, the raw Double string is returned without currency formatting.
     */
    private fun formatPrice(currency: String?, grossPrice: Double) =
        ifNotNull(currency, grossPrice) { curr, d ->
            LocaleAwareCurrencyFormatter().formatCurrency(d, curr)
        } ?: grossPrice.toString()

    fun formatOverallAveragePrice(data: FuelAndPayTransactionsResponse) =
        formatAveragePrice(data.averagePrice, data.currency, data.quantityUnit)

    private fun formatAveragePrice(data: FuelAndPayTransaction) =
        formatAveragePrice(data.unitPrice ?: 0.0, data.currency, data.quantityUnit)

    /**
     * Unit prices use three fraction digits. With both currency and unit the result is the
     * currency string, a slash and the unit; with only a currency the slash part is dropped; with
     * no currency a plain number is formatted.
     */
    private fun formatAveragePrice(averagePrice: Double, currency: String?, quantityUnit: String?) =
        if (currency != null && quantityUnit != null) {
            "${LocaleAwareCurrencyFormatter().formatCurrency(averagePrice, currency, FRACTION_DIGITS_CURRENCY)}/$quantityUnit"
        } else if (currency != null) {
            LocaleAwareCurrencyFormatter().formatCurrency(
                averagePrice,
                currency,
                FRACTION_DIGITS_CURRENCY
            )
        } else {
            LocaleAwareNumberFormatter().formatNumber(
                averagePrice,
                FRACTION_DIGITS_CURRENCY,
                FRACTION_DIGITS_CURRENCY
            )
        }

    fun formatVolumeAndAvgPrice(data: FuelAndPayTransaction) =
        "${formatVolume(data)} - ${formatAveragePrice(data)}"

    private companion object {
        private const val FRACTION_DIGITS_CURRENCY = 3
    }
}
