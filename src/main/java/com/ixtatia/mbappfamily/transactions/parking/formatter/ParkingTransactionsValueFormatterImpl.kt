/*
 * Turns parking transaction data into display strings: a time range and a formatted price.
 * formatTime renders each end of the range through getFormattedTime, picking a 24-hour or 12-hour
 * clock, and appends the stop date when the range crosses midnight. Both public price methods
 * funnel into the private formatPrice. That method formats with the currency when it is present
 * and otherwise falls back to the bare number.
 */
package com.ixtatia.mbappfamily.transactions.parking.formatter

import com.ixtatia.mbappfamily.implementation.LocaleAwareCurrencyFormatter
import com.ixtatia.mbappfamily.utils.extensions.isSameDay
import com.ixtatia.mbsupportkit.extensions.toLocalTime12String
import com.ixtatia.mbsupportkit.extensions.toLocalTime24String
import com.ixtatia.mbmobilesdk.service.transactions.domain.model.parking.ParkingTransaction
import com.ixtatia.mbmobilesdk.service.transactions.domain.model.parking.ParkingTransactionsResponse
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.UnitPreferences.ClockHoursUnits
import com.ixtatia.mbmobilesdk.utils.ifNotNull
import java.text.DateFormat
import java.util.Date

class ParkingTransactionsValueFormatterImpl {

    /**
     * Either date may be null. With only a stop date, the result starts with " - ". With neither
     * date, the result is an empty string.
     */
    internal fun formatTime(
        startDate: Date?,
        stopDate: Date?,
        clockHoursUnits: ClockHoursUnits? = null,
        dateFormat: DateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM)
    ): String {
        return StringBuilder().apply {
            if (startDate != null) {
                append(getFormattedTime(startDate, clockHoursUnits))
            }

            if (stopDate != null) {
                append(" - ")
                append(getFormattedTime(stopDate, clockHoursUnits))
            }

            // append the stop date if it falls on a different day than the start date
            if (startDate != null && stopDate != null) {
                // Example: a start at 23:00 and a stop at 01:00 the next day gives the two times
                // followed by the stop date in brackets, formatted with dateFormat.
                if (!startDate.isSameDay(stopDate)) {
                    append(" (")
                    append(dateFormat.format(stopDate))
                    append(")")
                }
            }
        }.toString()
    }

    private fun getFormattedTime(
        date: Date,
        clockHoursUnits: ClockHoursUnits?
    ): String {
        // A null preference, or any unit other than TYPE_24H, falls through to the 12-hour form.
        return when (clockHoursUnits) {
            ClockHoursUnits.TYPE_24H -> date.toLocalTime24String()
            else -> date.toLocalTime12String()
        }
    }

    internal fun formatPrice(parkingTransaction: ParkingTransaction): String {
        val currency = parkingTransaction.currency
        val grossPrice = parkingTransaction.grossPrice
        // A missing gross price becomes 0.0, so a transaction that has a currency still shows a
        // zero amount.
        return formatPrice(currency, grossPrice ?: 0.0)
    }

    /**
     * Uses the response's summed gross price instead of a single transaction's price.
     */
    internal fun formatParkingPrice(parkingTransactionsResponse: ParkingTransactionsResponse): String {
        return formatPrice(parkingTransactionsResponse.currency, parkingTransactionsResponse.sumOfGrossPrices)
    }

    private fun formatPrice(currency: String?, grossPrice: Double?): String {
        // The elvis fallback applies whenever ifNotNull yields null. The caller then gets
        // grossPrice.toString() with no currency symbol.
        return ifNotNull(currency, grossPrice) { currencyValue, grossPriceValue ->
            LocaleAwareCurrencyFormatter().formatCurrency(grossPriceValue, currencyValue)
        } ?: grossPrice.toString()
    }
}
