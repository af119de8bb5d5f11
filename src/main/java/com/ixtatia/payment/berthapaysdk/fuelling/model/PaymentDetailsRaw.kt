package com.ixtatia.payment.berthapaysdk.fuelling.model

import com.squareup.moshi.JsonClass

/**
 * The stored form of a fueling's payment details (what was pumped, at which price, the total and the discounts applied), as
 * [PaymentDetailsRawJsonAdapter] reads and writes it; the amounts before discount and the discount flags may be absent.
 */
@JsonClass(generateAdapter = true)
data class PaymentDetailsRaw(
    val fuelType: String,
    val fuelPrice: Double,
    val quantityVolume: Double?,
    val quantityUnit: String,
    val originalPrice: Double? = null,
    val total: Double,
    val discountAmount: Double? = null,
    val discountNegativeAmount: Double? = null,
    val hasDiscount: Boolean = false,
    val discountLimitReached: Boolean = false,
    val currencyCode: String,
    val appliedDiscounts: List<TransactionDiscountRaw>?,
)
