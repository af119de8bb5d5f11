/*
 * Lists activation states with integer codes written and read by the custom serializer.
 */
package com.ixtatia.mycar.myai

import kotlinx.serialization.Serializable

@Serializable(with = MyAIActivationStateSerializer::class)
enum class MyAIActivationState(val value: Int) {
    UNKNOWN(0),
    OFF(1),
    ON(2),
    UNKNOWN_DEFAULT_API(-1);

    companion object {
        /**
         * Exact, case-sensitive names only; other strings map to UNKNOWN_DEFAULT_API, not UNKNOWN.
         */
        fun from(status: String): MyAIActivationState = when (status) {
            "UNKNOWN" -> UNKNOWN
            "OFF" -> OFF
            "ON" -> ON
            else -> UNKNOWN_DEFAULT_API
        }
    }
}
