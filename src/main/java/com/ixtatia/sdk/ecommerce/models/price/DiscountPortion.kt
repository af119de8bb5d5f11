/*
 * Holds one discount entry: an identifier, an optional rate and label, and a required amount.
 */
package com.ixtatia.sdk.ecommerce.models.price

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DiscountPortion(
    val id: String,
    val rate: String?,
    val label: String?,
    val amount: Price,
)
