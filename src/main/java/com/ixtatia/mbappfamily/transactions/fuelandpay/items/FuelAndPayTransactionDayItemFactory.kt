/*
 * Turns fuel-and-pay transactions that are already grouped by a day key into list day items. Each
 * group becomes one TransactionDayItem, holding one FuelAndPayTransactionItem per transaction and
 * a formatted day title. The values formatter supplies the time, price and volume texts, and the
 * shared day formatter supplies the title. The same selection callback goes to every row, so each
 * click reaches the caller.
 */
package com.ixtatia.mbappfamily.transactions.fuelandpay.items

import com.ixtatia.mbappfamily.transactions.charging.formatter.TransactionDayFormatter
import com.ixtatia.mbappfamily.transactions.common.TransactionDayItem
import com.ixtatia.mbappfamily.transactions.fuelandpay.formatter.FuelAndPayTransactionsValueFormatterImpl
import com.ixtatia.mbappfamily.transactions.fuelandpay.model.FuelAndPayTransactionSelectionEvent
import com.ixtatia.mbmobilesdk.service.transactions.domain.model.fuelandpay.FuelAndPayTransaction
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.UnitPreferences.ClockHoursUnits

/**
 * Its only state is the two formatters, so one instance can build items for any number of groups
 * and calls.
 */
internal class FuelAndPayTransactionDayItemFactory(
    private val valuesFormatter: FuelAndPayTransactionsValueFormatterImpl,
    private val transactionDayFormatter: TransactionDayFormatter
) {

    /**
     * One day item per day of [transactionsGroups], in its order; its title is the day of its first fuelling.
     */
    fun createTransactionDayItems(
        transactionsGroups: Map<String, List<FuelAndPayTransaction>>,
        clockHoursUnits: ClockHoursUnits,
        events: FuelAndPayTransactionSelectionEvent
    ): List<TransactionDayItem> = transactionsGroups.map { (date, transactions) ->
        TransactionDayItem(
            transactions.map { transaction ->
                FuelAndPayTransactionItem(
                    transaction = transaction,
                    events = events,
                    brand = transaction.poiBrand,
                    address = transaction.poiAddress,
                    time = transaction.dateTime?.let { valuesFormatter.getFormattedTime(it, clockHoursUnits) },
                    price = valuesFormatter.formatPrice(transaction),
                    volumeAndAvgPrice = valuesFormatter.formatVolumeAndAvgPrice(transaction)
                )
            },
            transactions.firstNotNullOfOrNull { it.dateTime }?.let {
                // The title needs the group's first non-null dateTime, which is passed with the
                // map key. A group whose transactions all lack a dateTime gets a null title, and a
                // single row without a dateTime gets a null time.
                transactionDayFormatter.formatTransactionDayDate(date, it)
            }
        )
    }
}
