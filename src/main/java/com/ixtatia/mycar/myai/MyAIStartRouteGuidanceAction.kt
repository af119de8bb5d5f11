/*
 * Serializable action to start route guidance, where the destination location, address and voice
 * guidance state each default to null.
 */
package com.ixtatia.mycar.myai

import kotlinx.serialization.Serializable

@Serializable
data class MyAIStartRouteGuidanceAction(
    val destinationLocation: MyAILocation? = null,
    val destinationAddress: MyAIAddress? = null,
    @Serializable(MyAIGuidanceStateSerializer::class)
    val voiceGuidanceState: MyAIGuidanceState? = null,
)
