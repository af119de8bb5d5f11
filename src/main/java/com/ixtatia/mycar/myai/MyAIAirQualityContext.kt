/*
 * Serializable air quality reading for a vehicle section, with both fields optional and defaulting
 * to null.
 */
package com.ixtatia.mycar.myai

import kotlinx.serialization.Serializable

@Serializable
data class MyAIAirQualityContext(
    val airQualityIndex: Int? = null,
    @Serializable(with = MyAIVehicleSectionSerializer::class)
    val vehicleSection: MyAIVehicleSection? = null
)
