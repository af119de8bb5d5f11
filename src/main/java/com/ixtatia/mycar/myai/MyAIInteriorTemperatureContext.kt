/*
 * Serializable holder for one optional temperature, null when none is given.
 */
package com.ixtatia.mycar.myai

import kotlinx.serialization.Serializable

@Serializable
data class MyAIInteriorTemperatureContext(
    val temperature: MyAITemperature? = null
)
