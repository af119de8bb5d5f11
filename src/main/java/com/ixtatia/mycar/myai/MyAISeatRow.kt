/*
 * Describes a seat row as two optional zones and two climate states, which decode through their
 * custom serializer; absent fields become null.
 */
package com.ixtatia.mycar.myai

import kotlinx.serialization.Serializable

@Serializable
data class MyAISeatRow(
    val leftZone: MyAIZone? = null,
    val rightZone: MyAIZone? = null,
    @Serializable(MyAIClimateStateSerializer::class)
    val airConditionState: MyAIClimateState? = null,
    @Serializable(MyAIClimateStateSerializer::class)
    val ionizationState: MyAIClimateState? = null
)
