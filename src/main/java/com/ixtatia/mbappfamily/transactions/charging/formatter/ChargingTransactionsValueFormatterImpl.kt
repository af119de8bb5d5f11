/*
 * Formats charging transaction values using localized templates and a shared empty-value
 * placeholder from the string provider. Each public method checks its input, rounds or splits the
 * number, and fills a template. A missing or non-positive value gives the placeholder in most
 * methods, an empty string in the date method, and null in the CO2 and info methods. Currency text
 * comes from a new locale-aware formatter on each call, and clock times use 12- or 24-hour helpers
 * chosen by the user's preference.
 */
package com.ixtatia.mbappfamily.transactions.charging.formatter

import com.ixtatia.mbappfamily.R
import com.ixtatia.mbappfamily.business.CurrencyFormatter
import com.ixtatia.mbappfamily.implementation.LocaleAwareCurrencyFormatter
import com.ixtatia.mbappfamily.transactions.charging.model.hasPrivateAndPublicCharging
import com.ixtatia.mbappfamily.transactions.charging.model.hasPrivateCharging
import com.ixtatia.mbappfamily.transactions.charging.model.hasPublicCharging
import com.ixtatia.mbappfamily.utils.extensions.isSameDay
import com.ixtatia.mbsupportkit.extensions.toLocalTime12String
import com.ixtatia.mbsupportkit.extensions.toLocalTime24String
import com.ixtatia.mbmobilesdk.service.transactions.domain.model.charging.ChargingTransaction
import com.ixtatia.mbmobilesdk.service.transactions.domain.model.charging.ChargingTransactionType
import com.ixtatia.mbmobilesdk.service.transactions.domain.model.charging.Co2Unit
import com.ixtatia.mbmobilesdk.service.transactions.domain.model.charging.SavedCO2Data
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.UnitPreferences
import com.ixtatia.mbmobilesdk.utils.ifNotNull

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

import mercedesbenz.feature.common.business.provider.StringProvider

class ChargingTransactionsValueFormatterImpl(
    private val stringProvider: StringProvider,
    private val locale: Locale = Locale.getDefault()
) : ChargingTransactionsValueFormatter {

    companion object {
        private const val TWO_DECIMALS_STRING_FORMAT = "%.2f"
        private const val DISPLAY_UNIT_KG = "kg"
        private const val DISPLAY_UNIT_LBS = "lbs"
    }

    /**
     * The placeholder text is read from the provider on first use and reused for every later
     * missing value.
     */
    val fallback by lazy {
        stringProvider.getString(R.string.transactions_empty_value)
    }

    override fun formatChargingInfo(transactionTypes: List<ChargingTransactionType?>) = when {
        // The combined check comes first so it wins whenever several checks would hold; null means
        // no branch matched.
        hasPrivateAndPublicCharging(transactionTypes) -> {
            stringProvider.getString(R.string.transaction_private_and_public_charging_info)
        }
        hasPublicCharging(transactionTypes) -> {
            stringProvider.getString(R.string.transaction_public_charging_info)
        }
        hasPrivateCharging(transactionTypes) -> {
            stringProvider.getString(R.string.transaction_private_charging_info)
        }
        else -> null
    }

    /**
     * When either date is missing, orEmpty gives an empty string rather than the placeholder.
     * Dates on different days add the start date to both times, while dates on the same day show
     * only "start - stop".
     */
    override fun formatChargingDate(
        startDate: Date?,
        stopDate: Date?,
        clockHoursUnits: UnitPreferences.ClockHoursUnits?,
        dateFormat: DateFormat
    ): String =
        ifNotNull(startDate, stopDate) { start: Date, stop: Date ->
            if (!start.isSameDay(stop)) {
                stringProvider.getString(
                    R.string.transactions_date_format_started_at,
                    getFormattedTime(start, clockHoursUnits),
                    getFormattedTime(stop, clockHoursUnits),
                    dateFormat.format(start)
                )
            } else {
                "${getFormattedTime(start, clockHoursUnits)} - ${getFormattedTime(stop, clockHoursUnits)}"
            }
        }.orEmpty()

    override fun formatChargingPrice(currency: String?, price: Double?): String =
        ifNotNull(currency, price) { code: String, value: Double ->
            val currencyFormatter: CurrencyFormatter = LocaleAwareCurrencyFormatter()
            currencyFormatter.formatCurrency(value, code)
        } ?: fallback

    override fun formatChargingTime(chargingDurationInMinutes: Double?): String {
        // toLong drops the fractional minutes before the sign check, so 0.9 becomes 0 and gives
        // the placeholder, as negative values do.
        chargingDurationInMinutes?.toLong()?.takeIf { minutes -> minutes > 0 }?.let { minutes ->
            val hours = TimeUnit.MINUTES.toHours(minutes)
            // For example, 125.9 minutes truncates to 125, which gives 2 hours and 5 minutes; 45
            // minutes gives 0 hours and uses the minutes-only template.
            val remainMinute = minutes - TimeUnit.HOURS.toMinutes(hours)

            return if (hours > 0) {
                String.format(stringProvider.getString(R.string.transaction_charging_hour_min), hours, remainMinute)
            } else {
                String.format(stringProvider.getString(R.string.transaction_charging_min), remainMinute)
            }
        }
        return fallback
    }

    override fun formatChargingAmount(chargingAmountKwh: Double?): String {
        chargingAmountKwh?.takeIf { kwh -> kwh > 0 }?.let { value ->
            val formattedMilage = BigDecimal(value).setScale(1, RoundingMode.HALF_EVEN)
            return String.format(stringProvider.getString(R.string.transaction_charging_unit_kwh), formattedMilage)
        }
        return fallback
    }

    /**
     * This follows the same rounding rule as the energy amount, but passes the rounded number to
     * the template as a string.
     */
    override fun formatChargingUnitsAmount(chargingAmountInUnits: Double?): String {
        chargingAmountInUnits?.takeIf { units -> units > 0 }?.let {
            val formattedAmount = BigDecimal(chargingAmountInUnits).setScale(1, RoundingMode.HALF_EVEN)
            return String.format(stringProvider.getString(R.string.transaction_charging_unit_cu), formattedAmount.toString())
        }
        return fallback
    }

    override fun formatSavedCO2(data: SavedCO2Data?): String? {
        // Returns null when the data or its amount is missing or the amount is not positive;
        // otherwise 3.456 with KG fills the template with "3.46 kg".
        data?.let {
            return data.savedCO2amount?.takeIf { amount -> amount > 0.0 }?.let { savedCO2 ->
                String.format(
                    stringProvider.getString(R.string.charging_co2_saved),
                    "${String.format(TWO_DECIMALS_STRING_FORMAT, savedCO2)} ${displayUnitForCo2Unit(data.co2Unit)}"
                )
            }
        }
        return null
    }

    /**
     * Any unit other than KG or LBS, including null, becomes empty text after the amount.
     */
    private fun displayUnitForCo2Unit(co2Unit: Co2Unit?) =
        when (co2Unit) {
            Co2Unit.KG -> DISPLAY_UNIT_KG
            Co2Unit.LBS -> DISPLAY_UNIT_LBS
            else -> ""
        }
    /**
     * With a currency, a missing gross price is formatted as 0.0 in that currency. Without a
     * currency, the plain double text is returned, so a missing price reads "0.0" and 12.5 reads
     * "12.5".
     */
    override fun formatPrice(transaction: ChargingTransaction): String =
        transaction.currency?.let { currency ->
            val currencyFormatter: CurrencyFormatter = LocaleAwareCurrencyFormatter()
            currencyFormatter.formatCurrency(transaction.grossPrice?.toDouble() ?: 0.0, currency)
        } ?: (transaction.grossPrice?.toDouble() ?: 0.0).toString()

    /**
     * Only TYPE_24H selects the 24-hour form; null or any other preference gives 12-hour time.
     */
    private fun getFormattedTime(date: Date, clockHoursUnits: UnitPreferences.ClockHoursUnits?): String =
        if (clockHoursUnits == UnitPreferences.ClockHoursUnits.TYPE_24H) {
            date.toLocalTime24String()
        } else {
            date.toLocalTime12String()
        }
}
