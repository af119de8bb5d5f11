/*
 * Turns date-keyed groups of charging transactions into list rows for a day-grouped list. Each
 * group becomes one TransactionDayItem, which holds one ChargingTransactionItem per transaction
 * plus a day title. The values formatter produces each transaction's display strings: amount, time
 * range, saved CO2 and price. The day formatter produces the title. The factory holds no state of
 * its own beyond these two injected formatters, so the same instance can be reused across calls.
 */
package com.ixtatia.mbappfamily.transactions.charging.items

import androidx.annotation.DrawableRes
import com.ixtatia.mbappfamily.transactions.charging.formatter.ChargingTransactionsValueFormatter
import com.ixtatia.mbappfamily.transactions.charging.formatter.TransactionDayFormatter
import com.ixtatia.mbappfamily.transactions.charging.model.ChargingTransactionSelectionEvent
import com.ixtatia.mbappfamily.transactions.common.TransactionDayItem
import com.ixtatia.mbmobilesdk.service.transactions.domain.model.formatAddress
import com.ixtatia.mbmobilesdk.service.transactions.domain.model.charging.ChargingTransaction
import com.ixtatia.mbmobilesdk.service.transactions.domain.model.charging.ChargingTransactionType
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.UnitPreferences.ClockHoursUnits
import com.ixtatia.mbuikit.R

class ChargingTransactionDayItemFactory(
    private val valuesFormatter: ChargingTransactionsValueFormatter,
    private val transactionDayFormatter: TransactionDayFormatter
) {

    fun createTransactionDayItems(
        transactionsGroups: Map<String, List<ChargingTransaction>>,
        clockHoursUnits: ClockHoursUnits,
        events: ChargingTransactionSelectionEvent,
    ): List<TransactionDayItem> {
        // The result keeps the iteration order of the given map, so days appear in whatever order
        // the caller built the groups. An empty map gives an empty list.
        return transactionsGroups.map { (date, transactions) ->
            TransactionDayItem(
                createTransactionItems(transactions, clockHoursUnits, events),
                getDayTitle(transactions, date)
            )
        }
    }

    /**
     * Every item receives the same selection event object, so all rows of a day share one
     * selection handler.
     */
    private fun createTransactionItems(
        transactions: List<ChargingTransaction>,
        clockHoursUnits: ClockHoursUnits,
        chargingTransactionSelectionEvents: ChargingTransactionSelectionEvent
    ): List<ChargingTransactionItem> {
        return transactions.map { transaction ->
            ChargingTransactionItem(
                transaction,
                chargingTransactionSelectionEvents,
                getChargingAmount(transaction),
                getChargingIconResourceId(transaction),
                getTime(transaction, clockHoursUnits),
                valuesFormatter.formatSavedCO2(transaction.savedCO2),
                transaction.location?.name,
                getAddress(transaction),
                valuesFormatter.formatPrice(transaction)
            )
        }
    }

    /**
     * The title uses the first transaction in the group that has a start time, not necessarily the
     * first element. If the group is empty or no transaction has a start time, the title is null.
     */
    private fun getDayTitle(transactions: List<ChargingTransaction>, date: String): String? =
        transactions.firstOrNull { it.startDateTime != null }?.startDateTime?.let {
            transactionDayFormatter.formatTransactionDayDate(date, it)
        }

    /**
     * Start and stop times are passed as they are, possibly null, together with the user's
     * 12/24-hour preference. The formatter decides how a missing end is shown.
     */
    private fun getTime(transaction: ChargingTransaction, clockHoursUnits: ClockHoursUnits) =
        valuesFormatter.formatChargingDate(transaction.startDateTime, transaction.stopDateTime, clockHoursUnits)

    private fun getAddress(transaction: ChargingTransaction): String? =
        transaction.location?.formatAddress()

    /**
     * Home, wallbox and public charging show the energy in kWh, while PRIVATE_VBR shows a unit
     * count instead. Every other type, PRIVATE_HCT among them, yields a null amount.
     */
    private fun getChargingAmount(transaction: ChargingTransaction) =
        when (transaction.type) {
            ChargingTransactionType.PRIVATE_HOME,
            ChargingTransactionType.PRIVATE_WALLBOX,
            ChargingTransactionType.PUBLIC ->
                valuesFormatter.formatChargingAmount(transaction.chargingAmountInKwh)

            ChargingTransactionType.PRIVATE_VBR ->
                valuesFormatter.formatChargingUnitsAmount(transaction.chargingAmountInUnits)

            else -> null
        }

    @DrawableRes
    private fun getChargingIconResourceId(transaction: ChargingTransaction): Int {
        return when (transaction.type) {
            // Home and wallbox share the home icon with PRIVATE_HCT and PRIVATE_VBR. Public
            // charging uses the station icon, and any other type falls back to the generic
            // charging POI icon.
            ChargingTransactionType.PRIVATE_HOME,
            ChargingTransactionType.PRIVATE_WALLBOX ->
                R.drawable.ic_home_charging

            ChargingTransactionType.PRIVATE_HCT,
            ChargingTransactionType.PRIVATE_VBR ->
                R.drawable.ic_home_charging

            ChargingTransactionType.PUBLIC -> R.drawable.ic_charging_station
            else -> R.drawable.ic_poi_charging
        }
    }
}
