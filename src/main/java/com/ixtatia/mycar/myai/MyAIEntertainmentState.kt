/*
 * Lists the on and off states of entertainment, each with the integer its serializer uses, with -1
 * standing for an unrecognised value.
 */
package com.ixtatia.mycar.myai

import kotlinx.serialization.Serializable

@Serializable(with = MyAIEntertainmentStateSerializer::class)
enum class MyAIEntertainmentState(val value: Int) {
    UNKNOWN(0),
    OFF(1),
    ON(2),
    UNKNOWN_DEFAULT_API(-1);

    companion object {
        /**
         * Accepts only the exact names ON, OFF and UNKNOWN; any other text gives
         * UNKNOWN_DEFAULT_API.
         */
        fun from(status: String): MyAIEntertainmentState{
            return when(status){
                "ON" -> ON
                "OFF" -> OFF
                "UNKNOWN" -> UNKNOWN
                else -> UNKNOWN_DEFAULT_API
            }
        }
    }
}
