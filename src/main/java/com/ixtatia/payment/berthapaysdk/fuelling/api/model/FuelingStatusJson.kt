package com.ixtatia.payment.berthapaysdk.fuelling.api.model

import com.squareup.moshi.JsonClass

/**
 * A transaction's status as the backend sends it: the prices as plain numbers in [isoCurrency] (divided by
 * [denominator] when one is given); `FuelingStatusJsonAdapter` makes a [FuelingStatus] of it.
 */
@JsonClass(generateAdapter = true)
data class FuelingStatusJson(
    val pumpId: String,
    val pumpTitle: String? = null,
    val quantity: Double? = null,
    val isoCurrency: String? = null,
    val denominator: Int? = null,
    val fuelingStatus: PumpnGoState? = null,
    val unitPrice: Double? = null,
    val fuelType: String? = null,
    val totalPrice: Double? = null,
    val redirectUrl3DS: String? = null,
    val discountAmount: Double? = null,
    val originalPrice: Double? = null,
    val paymentGatewayTxId: String? = null,
    val errorReason: String? = null,
    val discounts: List<ApiTransactionDiscount>? = null,
)
