/*
 * Lists entertainment source types, each carrying the integer that its serializer writes and
 * reads, with -1 reserved for a value that is not recognised.
 */
package com.ixtatia.mycar.myai

import kotlinx.serialization.Serializable

@Serializable(with = MyAIEntertainmentSourceTypeSerializer::class)
enum class MyAIEntertainmentSourceType(val value: Int) {
    UNKNOWN(0),
    RADIO(1),
    PLAYER(2),
    TV(3),
    ECM(4),
    BTA(5),
    ONLINE(6),
    CUSTOM(7),
    UNKNOWN_DEFAULT_API(-1);

    companion object {
        /**
         * Matches only exact upper-case names, so "radio", "Radio" or "UNKNOWN_DEFAULT_API" itself
         * all yield UNKNOWN_DEFAULT_API rather than failing.
         */
        fun from(status: String): MyAIEntertainmentSourceType {
            return when (status) {
                "ONLINE" -> ONLINE
                "PLAYER" -> PLAYER
                "TV" -> TV
                "BTA" -> BTA
                "ECM" -> ECM
                "RADIO" -> RADIO
                "UNKNOWN" -> UNKNOWN
                "CUSTOM" -> CUSTOM
                else -> UNKNOWN_DEFAULT_API
            }
        }
    }
}
