/*
 * Temperature modes with integer codes, serialized through a custom serializer class.
 */
package com.ixtatia.mycar.myai

import kotlinx.serialization.Serializable

@Serializable(with = MyAITemperatureModeSerializer::class)
enum class MyAITemperatureMode(val value: Int) {
    UNKNOWN(0),
    ABOVE(1),
    BELOW(2),
    RANGE(3),
    UNKNOWN_DEFAULT_API(-1);

    companion object {
        /**
         * Only exact uppercase names match, so "range" yields UNKNOWN_DEFAULT_API (-1), not
         * UNKNOWN (0).
         */
        fun from(status: String) = when (status) {
            "UNKNOWN" -> UNKNOWN
            "ABOVE" -> ABOVE
            "BELOW" -> BELOW
            "RANGE" -> RANGE
            else -> UNKNOWN_DEFAULT_API
        }
    }
}
