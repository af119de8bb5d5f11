/*
 * Serializable fan speed request for up to three seat rows plus a recirculation state, every field
 * optional and defaulting to null.
 */
package com.ixtatia.mycar.myai

import kotlinx.serialization.Serializable

@Serializable
internal data class MyAIFanSpeedAction(
    val firstSeatRow: MyAISeatRow? = null,
    val secondSeatRow: MyAISeatRow? = null,
    val thirdSeatRow: MyAISeatRow? = null,
    @Serializable(with = MyAIClimateStateSerializer::class)
    val recirculationState: MyAIClimateState? = null,
)
