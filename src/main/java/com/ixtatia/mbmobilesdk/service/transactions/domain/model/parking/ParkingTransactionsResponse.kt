package com.ixtatia.mbmobilesdk.service.transactions.domain.model.parking

import java.util.Date

/**
 * The parkings of a month by day ("yyyy-MM-dd"), the month's total ([sumOfGrossPrices] in [currency]), and the
 * range the month picker offers: from [firstTransactionDate] to [endOfHistoryDate].
 */
data class ParkingTransactionsResponse(
    val transactions: Map<String, List<ParkingTransaction>> = emptyMap(),
    val currency: String? = null,
    val sumOfGrossPrices: Double? = null,
    val firstTransactionDate: Date = Date(),
    val endOfHistoryDate: Date = Date()
)
