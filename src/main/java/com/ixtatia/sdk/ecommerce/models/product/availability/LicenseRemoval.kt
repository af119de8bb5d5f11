/*
 * Holds four values read from JSON, where only endDate may be null.
 */
package com.ixtatia.sdk.ecommerce.models.product.availability

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LicenseRemoval(
    val endDate: String?,
    val removableDuration: String,
    val removableDurationDays: Int,
    val serviceMasterId: String
)
