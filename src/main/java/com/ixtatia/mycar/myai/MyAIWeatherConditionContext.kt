/*
 * Serializable wrapper for an optional list of weather conditions, defaulting to null.
 */
package com.ixtatia.mycar.myai

import kotlinx.serialization.Serializable

@Serializable
data class MyAIWeatherConditionContext(
    val weatherConditionList: List<MyAIWeatherCondition>? = null,
)
