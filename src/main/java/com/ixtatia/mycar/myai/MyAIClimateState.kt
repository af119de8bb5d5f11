/*
 * Climate on/off states, each tied to the integer that MyAIClimateStateSerializer writes and
 * reads.
 */
package com.ixtatia.mycar.myai

import kotlinx.serialization.Serializable

@Serializable(with = MyAIClimateStateSerializer::class)
enum class MyAIClimateState(val value: Int) {

    UNKNOWN(0),

    OFF(1),

    ON(2),

    UNKNOWN_DEFAULT_API(-1);

    companion object {
        /**
         * The match is exact and case-sensitive, so any other text, such as "on", yields
         * UNKNOWN_DEFAULT_API.
         */
        fun from(status: String): MyAIClimateState = when (status) {
            "UNKNOWN" -> UNKNOWN
            "OFF" -> OFF
            "ON" -> ON
            else -> UNKNOWN_DEFAULT_API
        }
    }
}
