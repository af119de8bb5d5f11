/*
 * Lists guidance on/off states with integer codes for the custom serializer, and parses constant
 * names through from.
 */
package com.ixtatia.mycar.myai

import kotlinx.serialization.Serializable

@Serializable(with = MyAIGuidanceStateSerializer::class)
enum class MyAIGuidanceState(val value: Int) {
    UNKNOWN(0),
    OFF(1),
    ON(2),
    UNKNOWN_DEFAULT_API(-1);

    companion object {
        /**
         * The match is exact, so "on" or any other unlisted string yields UNKNOWN_DEFAULT_API.
         */
        fun from(status: String): MyAIGuidanceState {
            return when(status) {
                OFF.name -> OFF
                ON.name -> ON
                UNKNOWN.name -> UNKNOWN
                else -> UNKNOWN_DEFAULT_API
            }
        }
    }
}
