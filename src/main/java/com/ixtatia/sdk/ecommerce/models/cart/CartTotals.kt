/*
 * Groups one-off, recurring and fixed-license totals; all derived values come from the one-off
 * total.
 */
package com.ixtatia.sdk.ecommerce.models.cart

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CartTotals(
    val oneOffPriceDetails: CartTotal,
    val recurringPriceDetails: CartTotal? = null,
    val fixedLicenseTotal: CartTotal? = null,
) {
    val currencyIso = oneOffPriceDetails.currencyIso
    val isPriceZero = oneOffPriceDetails.isPriceNullOrZero()
    /**
     * Raw numeric gross amount.
     */
    val totalGross = oneOffPriceDetails.totalGross.value
}
