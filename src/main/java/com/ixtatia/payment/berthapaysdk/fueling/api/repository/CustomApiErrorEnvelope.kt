/*
 * The top-level 422 error body, whose errors list apiCall returns as ApiError.Custom.
 */
package com.ixtatia.payment.berthapaysdk.fueling.api.repository

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CustomApiErrorEnvelope(
    val errors: List<CustomApiError>
)
