/*
 * Holds one optional intensity flag; a missing key decodes as null.
 */
package com.ixtatia.mycar.myai

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MyAIRainIntensityContext(
    @SerialName("intensity")
    val intensity: Boolean? = null
)
