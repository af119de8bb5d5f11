package com.ixtatia.payment.berthapaysdk.fueling.model

/**
 * What a finished fueling cost, as the receipt shows it: the fuel, its unit price, the quantity and the total, each
 * already formatted in [currency]; with a discount also the amount taken (and as a negative [discount]) and the price
 * before it, and [priceDrop] set.
 */
data class PaymentDetails(
    val fuelType: String,
    val unitPrice: String,
    val quantity: String,
    val totalAmount: String,
    val takenDiscount: String?,
    val discount: String?,
    val originalPrice: String?,
    val priceDrop: Boolean,
    val tipAvailable: Boolean,
    val currency: String,
)
