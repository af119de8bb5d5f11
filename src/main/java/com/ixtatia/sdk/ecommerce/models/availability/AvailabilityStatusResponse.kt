/*
 * Three optional flags, each defaulting to null when its key is absent from the JSON.
 */
package com.ixtatia.sdk.ecommerce.models.availability

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class AvailabilityStatusResponse(
    val available: Boolean? = null,
    val maintenance: Boolean? = null,
    val marketNotSupported: Boolean? = null
)
