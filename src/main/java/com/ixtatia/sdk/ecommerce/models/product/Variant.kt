package com.ixtatia.sdk.ecommerce.models.product

import com.squareup.moshi.JsonClass

/**
 * Model representing a variant.
 */
@JsonClass(generateAdapter = true)
data class Variant(
    val code: String,
    val archived: Boolean = false,
    val duration: String?,
    val numberDuration: Int,
    val type: LicenseType
)
