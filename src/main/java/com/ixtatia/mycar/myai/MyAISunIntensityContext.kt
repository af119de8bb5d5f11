/*
 * Carries an optional sun intensity, null when absent from serialized input.
 */
package com.ixtatia.mycar.myai

import kotlinx.serialization.Serializable

@Serializable
data class MyAISunIntensityContext(
	val intensity: Int? = null,
)
