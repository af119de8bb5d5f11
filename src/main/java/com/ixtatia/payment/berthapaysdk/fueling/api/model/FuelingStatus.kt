/*
 * Holds one pump's fueling state with prices as Money, as built by FuelingStatusJsonAdapter; the
 * three flags below are computed once from the constructor values, so copy() recomputes them.
 */
package com.ixtatia.payment.berthapaysdk.fueling.api.model

import com.ixtatia.payment.berthapaysdk.api.Money
import com.squareup.moshi.JsonClass

/**
 * @param pumpId The ID of the pump that will be used for fueling.
 */
@JsonClass(generateAdapter = true)
data class FuelingStatus(
        val pumpId: String,
        val quantity: Double?,
        val unitPrice: Money?,
        val fuelType: String?,
        val pumpnGoState: PumpnGoState?,
        val totalPrice: Money?,
        val redirectUrl3DS: String?,
        val discountAmount: Money?,
        val originalPrice: Money?,
        val paymentTransactionId: String?,
        val errorReason: String?,
        val discountDetails: List<DiscountDetail> )  {

    /**
     * A blank URL counts as absent, so "" or "  " leaves this false.
     */
    val payment3ds1Required: Boolean = !redirectUrl3DS.isNullOrBlank()

    val isMPayTransactionAvailable: Boolean = !paymentTransactionId.isNullOrBlank()

    /**
     * A null pumpnGoState yields false.
     */
    val isPaymentVerified: Boolean = pumpnGoState == PumpnGoState.payment_verified
}
