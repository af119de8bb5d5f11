/*
 * Holds a vendor's legal name for JSON mapping through Moshi.
 */
package com.ixtatia.sdk.ecommerce.models.product

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Vendor(
    val legalName: String
)
