package com.ixtatia.mbmobilesdk.service.transactions.domain.model.fuelandpay

import java.util.Date

/** One fuelling paid through the app. */
data class FuelAndPayTransaction(
    val dateTime: Date? = null,
    val fuelType: String? = null,
    val pumpNumber: Int? = null,
    val unitPrice: Double? = null,
    val totalPrice: Double? = null,
    val quantity: Float? = null,
    val poiAddress: String? = null,
    val poiBrand: String? = null,
    val status: String? = null,
    val currency: String? = null,
    val quantityUnit: String? = null
)
