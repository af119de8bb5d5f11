package com.ixtatia.mbappfamily.transactions.charging.formatter

import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The title of a day of transactions, in the user's locale (e.g. "Monday, March 3, 2025").
 */
class TransactionDayFormatter(
    private val dateFormat: DateFormat = DateFormat.getDateInstance(DateFormat.FULL)
) {

    /**
     * [date] is the day's key ("yyyy-MM-dd"); where it can't be read, the day of [transactionDate] is shown.
     */
    fun formatTransactionDayDate(date: String, transactionDate: Date): String {
        val day = try {
            SimpleDateFormat(DAY_KEY_PATTERN, Locale.ROOT).parse(date)
        } catch (e: ParseException) {
            null
        }
        return dateFormat.format(day ?: transactionDate)
    }

    private companion object {
        const val DAY_KEY_PATTERN = "yyyy-MM-dd"
    }
}
