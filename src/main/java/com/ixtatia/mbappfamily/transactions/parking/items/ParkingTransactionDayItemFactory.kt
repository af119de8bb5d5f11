/*
 * Builds parking list day items from transactions grouped by a day key. Each group yields a
 * TransactionDayItem with one ParkingTransactionItem per parking, titled from the group's first
 * start time. The values formatter supplies the time and price texts, and the shared day formatter
 * supplies the title. The constructor flag isTransactionSelectionActive is copied into every row
 * and decides whether a row's click reaches the selection callback.
 */
package com.ixtatia.mbappfamily.transactions.parking.items

import com.ixtatia.mbappfamily.transactions.charging.formatter.TransactionDayFormatter
import com.ixtatia.mbappfamily.transactions.common.TransactionDayItem
import com.ixtatia.mbappfamily.transactions.parking.formatter.ParkingTransactionsValueFormatterImpl
import com.ixtatia.mbappfamily.transactions.parking.model.ParkingTransactionSelectionEvent
import com.ixtatia.mbmobilesdk.service.transactions.domain.model.parking.ParkingTransaction
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.UnitPreferences.ClockHoursUnits

/**
 * One instance fixes the selection behaviour for all rows it creates. A null clockHoursUnits is
 * passed on unchanged to the time formatter.
 */
class ParkingTransactionDayItemFactory(
    private val valuesFormatter: ParkingTransactionsValueFormatterImpl,
    private val isTransactionSelectionActive: Boolean,
    private val transactionDayFormatter: TransactionDayFormatter
) {

    /**
     * One day item per day of [transactionsGroups], in its order; its title is the day of its first parking.
     */
    fun createTransactionDayItems(
        transactionsGroups: Map<String, List<ParkingTransaction>>,
        clockHoursUnits: ClockHoursUnits?,
        events: ParkingTransactionSelectionEvent
    ): List<TransactionDayItem> = transactionsGroups.map { (date, transactions) ->
        TransactionDayItem(
            transactions.map { createTransactionItem(it, clockHoursUnits, events) },
            transactions.firstNotNullOfOrNull { it.startDateTime }?.let {
                // A group whose parkings all lack startDateTime gets a null title.
                transactionDayFormatter.formatTransactionDayDate(date, it)
            }
        )
    }

    /**
     * Maps one parking to its row. Name and address are null when the location is missing, and a
     * null paymentInfo counts as no payment states. For example, states ["PAID", "failed"] mark
     * the row failed, because the comparison ignores case.
     */
    private fun createTransactionItem(
        transaction: ParkingTransaction,
        clockHoursUnits: ClockHoursUnits?,
        events: ParkingTransactionSelectionEvent
    ) = ParkingTransactionItem(
        transaction = transaction,
        events = events,
        title = transaction.location?.name,
        subTitle = transaction.location?.address,
        time = valuesFormatter.formatTime(transaction.startDateTime, transaction.stopDateTime, clockHoursUnits),
        price = valuesFormatter.formatPrice(transaction),
        // A payment that failed is listed among the parking's payment states.
        isTransactionFailed = transaction.paymentInfo.orEmpty().any { it.equals(PAYMENT_FAILED, ignoreCase = true) },
        isSelectionCallbackAvailable = isTransactionSelectionActive
    )

    private companion object {
        // The payment state text that marks a row failed, compared case-insensitively.
        const val PAYMENT_FAILED = "FAILED"
    }
}
