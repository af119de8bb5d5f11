/*
 * Enumerates data affinities, each with an integer code; names or codes not listed fall back to
 * UNKNOWN_DEFAULT_API.
 */
package com.ixtatia.mycar.myai

import kotlinx.serialization.Serializable

@Serializable(with = MyAIDataAffinitySerializer::class)
enum class MyAIDataAffinity(val value: Int) {

    UNDEFINED(0),


    ONBOARD(1),


    OFFBOARD(2),

    UNKNOWN_DEFAULT_API(-1);

    companion object {


        /**
         * Matches exact names only, so "onboard" or "" yields UNKNOWN_DEFAULT_API.
         */
        fun from(status: String): MyAIDataAffinity {
            return when (status) {
                "UNDEFINED" -> UNDEFINED
                "ONBOARD" -> ONBOARD
                "OFFBOARD" -> OFFBOARD

            else -> UNKNOWN_DEFAULT_API
        }
    }
}
}
