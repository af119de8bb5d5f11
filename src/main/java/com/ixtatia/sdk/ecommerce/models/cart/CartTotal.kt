/*
 * Holds a cart's price totals read from JSON; only totalGross is required, and it supplies the
 * currency.
 */
package com.ixtatia.sdk.ecommerce.models.cart

import com.ixtatia.sdk.ecommerce.models.price.DiscountPortion
import com.ixtatia.sdk.ecommerce.models.price.Price
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CartTotal(
    val totalCredit: Price?,
    val totalNetBeforeCredit: Price?,
    val totalGrossBeforeCredit: Price?,
    val discountPortions: List<DiscountPortion>? = null,
    val totalTax: Price?,
    val taxRate: String?,
    val totalDiscount: Price?,
    val totalNetBeforeDiscount: Price?,
    val totalGrossBeforeDiscount: Price?,
    val totalNet: Price?,
    val totalGross: Price
) {
    /**
     * True only when both totalTax and totalNet are non-null.
     */
    val hasPriceBreakdown = totalTax != null && totalNet != null
    /**
     * Read once, at construction, from totalGross.
     */
    val currencyIso: String = totalGross.currencyIso
}
