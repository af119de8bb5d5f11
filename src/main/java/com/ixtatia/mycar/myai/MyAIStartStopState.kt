/*
 * Start and stop states carry integer codes, which MyAIStartStopStateSerializer writes and reads
 * instead of the names.
 */
package com.ixtatia.mycar.myai

import kotlinx.serialization.Serializable

@Serializable(with = MyAIStartStopStateSerializer::class)
enum class MyAIStartStopState(val value: Int) {
    STOP(0),
    START(1),
    UNKNOWN_DEFAULT_API(-1);

    companion object {
        /**
         * Matches the constant names case-sensitively, so any other text, such as "start", yields
         * UNKNOWN_DEFAULT_API.
         */
        fun from(status: String) = when (status) {
            "STOP" -> STOP
            "START" -> START
            else -> UNKNOWN_DEFAULT_API
        }
    }
}
