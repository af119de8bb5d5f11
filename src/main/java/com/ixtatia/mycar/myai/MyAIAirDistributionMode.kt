/*
 * Lists the air distribution modes with integer codes. `from` maps names to entries and the
 * serializer maps codes to entries, and both fall back to UNKNOWN_DEFAULT_API.
 */
package com.ixtatia.mycar.myai

import kotlinx.serialization.Serializable

@Serializable(with = MyAIAirDistributionModeSerializer::class)
enum class MyAIAirDistributionMode(val value: Int) {
    UNKNOWN(0),
    DEFROST(1),
    HEADSPACE(2),
    FOOTWELL(3),
    UNKNOWN_DEFAULT_API(-1);

    companion object {
        /**
         * Matching is exact and case-sensitive, so "defrost" or any unlisted name yields
         * UNKNOWN_DEFAULT_API.
         */
        fun from(status: String): MyAIAirDistributionMode {
            return when (status) {
                "UNKNOWN" -> UNKNOWN
                "DEFROST" -> DEFROST
                "HEADSPACE" -> HEADSPACE
                "FOOTWELL" -> FOOTWELL
                else -> UNKNOWN_DEFAULT_API
            }
        }
    }
}
