package com.ixtatia.payment.berthapaysdk.fuelling.api.model

import com.squareup.moshi.JsonClass
import com.ixtatia.payment.berthapaysdk.fuelling.model.Money
import java.util.Currency

/**
 * A fueling transaction as the pump-and-go backend reports it while it is polled: the pump, the state it has reached, the amounts so far and, once paid, the payment transaction.
 */
@JsonClass(generateAdapter = true)
data class FuelingStatus(
    val pumpId: String,
    val pumpTitle: String? = null,
    val quantityVolume: Double? = null,
    val quantityUnit: String,
    val unitPrice: Money? = null,
    val fuelType: String? = null,
    val pumpnGoState: PumpnGoState? = null,
    val totalPrice: Money? = null,
    val redirectUrl3DS: String? = null,
    val discountAmount: Money? = null,
    val originalPrice: Money? = null,
    val paymentTransactionId: String? = null,
    val errorReason: String? = null,
    val discounts: List<ApiTransactionDiscount>? = null,
    val currency: Currency
)
