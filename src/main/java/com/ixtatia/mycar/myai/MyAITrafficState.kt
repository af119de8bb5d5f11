package com.ixtatia.mycar.myai

import kotlinx.serialization.Serializable

@Serializable(MyAITrafficStateSerializer::class)
enum class MyAITrafficState(val value: Int) {
    /** Traffic messages are used but no information is available for this specific traffic message.*/
    UNKNOWN(0),

    /** There is no traffic in this specific traffic message.*/
    NO_TRAFFIC(1),

    /** There is low traffic in this specific traffic message.*/
    LOW_TRAFFIC(2),

    /** There is medium traffic in this specific traffic message.*/
    MEDIUM_TRAFFIC(3),

    /** There is heavy traffic in this specific traffic message.*/
    HIGH_TRAFFIC(4),

    /** Stagnant traffic with a serious traffic jam or section closes for street works.*/
    BLOCKAGE(5),

    /**
     * Fallback entry with -1, returned when a name or number matches no other entry. Kept apart
     * from UNKNOWN, which is a real reported state.
     */
    UNKNOWN_DEFAULT_API(-1);

    companion object {
        /**
         * Names must match exactly, so "high_traffic" or an empty string gives
         * UNKNOWN_DEFAULT_API, not UNKNOWN.
         */
        fun from(status: String): MyAITrafficState {
            return when (status) {
                "HIGH_TRAFFIC" -> HIGH_TRAFFIC
                "NO_TRAFFIC" -> NO_TRAFFIC
                "MEDIUM_TRAFFIC" -> MEDIUM_TRAFFIC
                "BLOCKAGE" -> BLOCKAGE
                "UNKNOWN" -> UNKNOWN
                "LOW_TRAFFIC" -> LOW_TRAFFIC
                else -> UNKNOWN_DEFAULT_API
            }
        }
    }
}
