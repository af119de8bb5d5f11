package com.ixtatia.mbmobilesdk.service.transactions.domain.model.fuelandpay

import java.util.Date

/** The fuellings of a month by day ("yyyy-MM-dd") with the month's totals. */
data class FuelAndPayTransactionsResponse(
    val registrationDate: Date,
    val totalPrice: Double,
    val totalQuantity: Float,
    val averagePrice: Double,
    val currency: String? = null,
    val quantityUnit: String? = null,
    val transactions: Map<String, List<FuelAndPayTransaction>> = emptyMap()
)
