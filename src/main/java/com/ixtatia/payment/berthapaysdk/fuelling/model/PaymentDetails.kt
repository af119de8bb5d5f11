package com.ixtatia.payment.berthapaysdk.fuelling.model

import java.util.Currency

/**
 * What a fueling cost: the fuel and its price, the quantity, the total, and with a discount the price before it, the
 * discount (also as a negative amount) and the discounts applied, all in [currency].
 */
data class PaymentDetails(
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
    val currency: Currency,
    val appliedDiscounts: List<TransactionDiscount>?,
)
