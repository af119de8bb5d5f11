/*
 * Enumerates release stages from UNDEFINED (0) to RELEASED (3). UNKNOWN_DEFAULT_API (-1) is used
 * when a name or number matches nothing.
 */
package com.ixtatia.mycar.myai

import kotlinx.serialization.Serializable

@Serializable(with = MyAIReleaseStateSerializer::class)
enum class MyAIReleaseState(val value: Int) {
    UNDEFINED(0),
    UNRELEASED(1),
    STAGING(2),
    RELEASED(3),
    UNKNOWN_DEFAULT_API(-1);

    companion object {
        /**
         * Exact, case-sensitive name match, so "released" yields UNKNOWN_DEFAULT_API.
         */
        fun from(status: String): MyAIReleaseState {
            return when(status) {
                "STAGING" -> STAGING
                "RELEASED" -> RELEASED
                "UNRELEASED" -> UNRELEASED
                "UNDEFINED" -> UNDEFINED
                else -> UNKNOWN_DEFAULT_API
            }
        }
    }
}
