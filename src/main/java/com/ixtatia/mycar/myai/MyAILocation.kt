/*
 * Serializable position with optional latitude, longitude and altitude in meters, each null when
 * absent.
 */
package com.ixtatia.mycar.myai

import kotlinx.serialization.Serializable

@Serializable
data class MyAILocation(
    val latitude: Double? = null,
    val longitude: Double? = null,
    val altitudeInMeters: Double? = null
)
