/*
 * Serializable climate-control request: every field is optional and defaults to null, and the
 * recirculation state is encoded through its own serializer.
 */
package com.ixtatia.mycar.myai

import kotlinx.serialization.Serializable

@Serializable
data class MyAIClimateControlAction(
    val firstSeatRow: MyAISeatRow? = null,
    val secondSeatRow: MyAISeatRow? = null,
    val thirdSeatRow: MyAISeatRow? = null,

    @Serializable(with = MyAIClimateStateSerializer::class)
    val recirculationState: MyAIClimateState? = null
)
