/*
 * Holds one pump's fueling status as read from JSON via a Moshi-generated adapter: only pumpId is
 * required, every other field may be null, and money amounts are BigDecimal values.
 */
package com.ixtatia.payment.berthapaysdk.fueling.api.model

import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
internal data class FuelingStatusJson(
    val pumpId: String,
    val quantity: Double?,
    val currency: String?,
    val fuelingStatus: PumpnGoState?,
    val unitPrice: BigDecimal?,
    val fuelType: String?,
    val totalPrice: BigDecimal?,
    val redirectUrl3DS: String?,
    val discountAmount: BigDecimal?,
    val originalPrice: BigDecimal?,
    val paymentGatewayTxId: String?,
    val errorReason: String?,
)
