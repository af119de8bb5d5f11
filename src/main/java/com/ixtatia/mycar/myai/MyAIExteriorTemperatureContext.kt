/*
 * Serializable holder for an optional exterior temperature, null when absent.
 */
package com.ixtatia.mycar.myai

import kotlinx.serialization.Serializable

@Serializable
internal data class MyAIExteriorTemperatureContext(val temperature: MyAITemperature? = null)
