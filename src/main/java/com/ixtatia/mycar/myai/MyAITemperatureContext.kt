/*
 * Serializable bundle of vehicle section, temperature mode, temperature and maximum temperature,
 * each optional and null by default.
 */
package com.ixtatia.mycar.myai

import kotlinx.serialization.Serializable

@Serializable
data class MyAITemperatureContext(
    val vehicleSection: MyAIVehicleSection? = null,
    val mode: MyAITemperatureMode? = null,
    val temperature: MyAITemperature? = null,
    val maxTemperature: MyAITemperature? = null,
)
