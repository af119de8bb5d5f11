/*
 * One tax entry with a required id and Price amount, and optional rate and jurisdictionLevel
 * strings.
 */
package com.ixtatia.sdk.ecommerce.models.cart

import com.ixtatia.sdk.ecommerce.models.price.Price
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TaxPortion(
        val id: String,
        val rate: String?,
        val amount: Price,
        val jurisdictionLevel: String?
)
