/*
 * Pairs each trip measure kind with the integer code its serializer writes, so reordering the
 * constants does not change encoded data.
 */
package com.ixtatia.mycar.myai

import kotlinx.serialization.Serializable

@Serializable(with = MyAITripTransitiveTypeSerializer::class)
enum class MyAITripTransitiveType(val value: Int) {
    UNKNOWN(0),
    ELAPSED(1),
    REMAINING(2),
    TOTAL(3),
    UNKNOWN_DEFAULT_API(-1);

    companion object {
        /**
         * Matches the exact, case-sensitive constant name; any other text, such as "elapsed",
         * returns UNKNOWN_DEFAULT_API.
         */
        fun from(status: String): MyAITripTransitiveType {
            return when (status) {
                "UNKNOWN" -> UNKNOWN
                "ELAPSED" -> ELAPSED
                "REMAINING" -> REMAINING
                "TOTAL" -> TOTAL
                else -> UNKNOWN_DEFAULT_API
            }
        }
    }
}
