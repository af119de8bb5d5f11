/*
 * Enumerates positions, each paired with a wire integer: 0 is unknown, 1 closed, 2 open, and 3 to
 * 11 step through 10% to 90%. Values are serialized as plain ints through MyAIPositionSerializer,
 * while from maps an exact constant name to its entry.
 */
package com.ixtatia.mycar.myai

import kotlinx.serialization.Serializable

@Serializable(with = MyAIPositionSerializer::class)
enum class MyAIPosition(val value: Int) {

    UNKNOWN(0),

    CLOSE(1),

    OPEN(2),

    PERCENT_10(3),

    PERCENT_20(4),

    PERCENT_30(5),

    PERCENT_40(6),

    PERCENT_50(7),

    PERCENT_60(8),

    PERCENT_70(9),

    PERCENT_80(10),

    PERCENT_90(11),

    /**
     * This entry holds -1 and is the fallback for any unmatched integer in the serializer and any
     * unmatched name in from.
     */
    UNKNOWN_DEFAULT_API(-1);

    companion object {
        /**
         * Matching is exact and case-sensitive, so "open" or "PERCENT_15" returns
         * UNKNOWN_DEFAULT_API instead of throwing.
         */
        fun from(status: String) = when (status) {
            "PERCENT_10" -> {
                PERCENT_10
            }
            "PERCENT_20" -> {
                PERCENT_20
            }
            "PERCENT_30" -> {
                PERCENT_30
            }
            "PERCENT_40" -> {
                PERCENT_40
            }
            "PERCENT_50" -> {
                PERCENT_50
            }
            "PERCENT_60" -> {
                PERCENT_60
            }
            "PERCENT_70" -> {
                PERCENT_70
            }
            "PERCENT_80" -> {
                PERCENT_80
            }
            "PERCENT_90" -> {
                PERCENT_90
            }
            "OPEN" -> {
                OPEN
            }
            "CLOSE" -> {
                CLOSE
            }
            "UNKNOWN" -> {
                UNKNOWN
            }
            else -> {
                UNKNOWN_DEFAULT_API
            }
        }

    }
}
