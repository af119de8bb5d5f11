/*
 * One named tracking event with parameters of arbitrary JSON value types.
 */
package com.ixtatia.sdk.ecommerce.models.tracking

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TrackingEvent(
    val name: String,
    val params: Map<String, Any>
)
