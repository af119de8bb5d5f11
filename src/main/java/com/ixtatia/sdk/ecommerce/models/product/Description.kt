/*
 * Product text pair; each part defaults to null when absent.
 */
package com.ixtatia.sdk.ecommerce.models.product

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Description(
    val headline: String? = null,
    val description: String? = null
)
