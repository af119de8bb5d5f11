/*
 * Serializable temperature with optional Fahrenheit and Celsius readings, each null by default.
 */
package com.ixtatia.mycar.myai

import kotlinx.serialization.Serializable

@Serializable
data class MyAITemperature(
    val temperatureInFahrenheit: Int? = null,
    val temperatureInCelsius: Double? = null,
)
