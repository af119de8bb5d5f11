/*
 * Enumerates position states (closed, open, opening, closing and intermediate) with wire integers
 * 0 to 5, serialized as ints via MyAIPositionStateSerializer. from maps an exact constant name to
 * its entry.
 */
package com.ixtatia.mycar.myai

import kotlinx.serialization.Serializable

@Serializable(with = MyAIPositionStateSerializer::class)
enum class MyAIPositionState(val value: Int) {

    UNKNOWN(0),

    CLOSED(1),

    OPEN(2),

    OPENING(3),

    CLOSING(4),

    INTERMEDIATE(5),

    /**
     * This is the fallback for names that from does not recognise, and its -1 lies outside the 0
     * to 5 range of the other entries.
     */
    UNKNOWN_DEFAULT_API(-1);

    companion object {
        /**
         * Matching is case-sensitive and exact, so "Closed" returns UNKNOWN_DEFAULT_API.
         */
        fun from(status: String) = when (status) {
            "CLOSED" -> {
                CLOSED
            }
            "UNKNOWN" -> {
                UNKNOWN
            }
            "OPEN" -> {
                OPEN
            }
            "OPENING" -> {
                OPENING
            }
            "CLOSING" -> {
                CLOSING
            }
            "INTERMEDIATE" -> {
                INTERMEDIATE
            }
            else -> {
                UNKNOWN_DEFAULT_API
            }
        }

    }
}
