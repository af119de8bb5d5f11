/*
 * Call type enum whose entries carry an integer code, which its attached serializer writes in
 * place of the entry name.
 */
package com.ixtatia.mycar.myai

import kotlinx.serialization.Serializable

@Serializable(with = MyAICallTypeSerializer::class)
enum class MyAICallType(val value: Int) {
    UNKNOWN(0),
    SINGLE_CALL(1),
    CONFERENCE_CALL(2),
    UNKNOWN_DEFAULT_API(-1);

    companion object {
        /**
         * Matches exact, case-sensitive names only; any other string, such as "single_call",
         * yields UNKNOWN_DEFAULT_API.
         */
        fun from(status: String): MyAICallType {
            return when (status) {
                "UNKNOWN" -> UNKNOWN
                "SINGLE_CALL" -> SINGLE_CALL
                "CONFERENCE_CALL" -> CONFERENCE_CALL
                else -> UNKNOWN_DEFAULT_API
            }
        }
    }
}
