/*
 * Lists the car's window positions, each with a fixed integer code that MyAIWindowSerializer
 * writes and reads instead of the name; UNKNOWN_DEFAULT_API (-1) stands for any input that matches
 * no entry.
 */
package com.ixtatia.mycar.myai

import kotlinx.serialization.Serializable

@Serializable(with = MyAIWindowSerializer::class)
enum class MyAIWindow(val value: Int) {
    UNKNOWN(0),
    FRONT_LEFT(1),
    FRONT_RIGHT(2),
    REAR_LEFT(3),
    REAR_RIGHT(4),
    SUNROOF(5),
    UNKNOWN_DEFAULT_API(-1),
    ;

companion object {
        /**
         * Matches exact upper-case names only, so "sunroof" or any other string falls through to
         * UNKNOWN_DEFAULT_API rather than throwing.
         */
        fun from(status: String) = when (status) {
            "UNKNOWN" -> UNKNOWN
            "FRONT_LEFT" -> FRONT_LEFT
            "FRONT_RIGHT" -> FRONT_RIGHT
            "REAR_LEFT" -> REAR_LEFT
            "REAR_RIGHT" -> REAR_RIGHT
            "SUNROOF" -> SUNROOF
            else -> UNKNOWN_DEFAULT_API
        }
    }
    }
