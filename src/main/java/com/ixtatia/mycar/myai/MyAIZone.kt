/*
 * Holds one zone's climate settings as a serializable record; every field defaults to null, so
 * missing keys decode as null.
 */
package com.ixtatia.mycar.myai

import kotlinx.serialization.Serializable

/**
 * The climate preset field uses its own custom serializer instead of the generated one.
 */
@Serializable data class MyAIZone(
    val isAutoModeEnabled: Boolean? = null,
    val fanSpeed: Int? = null,
    val temperatureInFahrenheit: Int? = null,
    val temperature: MyAITemperature? = null,
    @Serializable(with = MyAIClimatePresetSerializer::class) val climatePreset: MyAIClimatePreset? = null
)
