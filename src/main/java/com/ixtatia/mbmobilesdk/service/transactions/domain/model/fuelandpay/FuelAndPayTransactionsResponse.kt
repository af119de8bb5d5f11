package com.ixtatia.mbmobilesdk.service.transactions.domain.model.fuelandpay

import java.time.LocalDate

/** The fuellings of a month by day ("yyyy-MM-dd") with the month's totals. */
data class FuelAndPayTransactionsResponse(
    val registrationDate: LocalDate,
    val totalPrice: Float,
    val totalQuantity: Float,
    val averagePrice: Float,
    val currency: String? = null,
    val quantityUnit: String? = null,
    val transactionsByDay: Map<String, List<FuelAndPayTransaction>> = emptyMap()
)
