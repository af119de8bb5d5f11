/*
 * Payload pairing an app instance id with an optional event list and optional nested user
 * properties, both defaulting to null.
 */
package com.ixtatia.sdk.ecommerce.models.tracking

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Tracking(
    @Json(name = "app_instance_id")
    val appInstanceId: String,
    val events: List<TrackingEvent>? = null,
    @Json(name = "user_properties")
    val userProperties: Map<String, Map<String, String>>? = null
)
