/*
 * Holds one credit entry, an identifier paired with a required amount.
 */
package com.ixtatia.sdk.ecommerce.models.price

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreditPortion(
    val id: String,
    val amount: Price,
)
