/*
 * Describes a geofence as a serializable value. Every field is optional and defaults to null, so
 * keys missing from the input decode without error.
 */
package com.ixtatia.mycar.myai

import kotlinx.serialization.Serializable

@Serializable
data class MyAIGeofencingContext(
    val location: MyAILocation? = null,
    val address: MyAIAddress? = null,
    val radiusInMeters: Double? = null,
    val transitionTypes: List<MyAIGeofencingTransition>? = null,
    val loiteringDelayInSeconds: Int? = null
)
