/*
 * Groups a required original price with an optional discount and optional granted credit.
 */
package com.ixtatia.sdk.ecommerce.models.price

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PriceBreakdown(
    val originalPrice: Price,
    val discountedPrice: DiscountedPrice?,
    val grantedCredit: GrantedCredit?
)
