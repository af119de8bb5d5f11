/*
 * Call direction enum whose entries carry an integer code, which its attached serializer writes in
 * place of the entry name.
 */
package com.ixtatia.mycar.myai

import kotlinx.serialization.Serializable

@Serializable(with = MyAICallDirectionSerializer::class)
enum class MyAICallDirection(val value: Int) {
    UNKNOWN(0),
    INCOMING(1),
    OUTGOING(2),
    UNKNOWN_DEFAULT_API(-1);

    companion object {
        /**
         * Matches exact, case-sensitive names only; any other string, such as "incoming", yields
         * UNKNOWN_DEFAULT_API.
         */
        fun from(status: String): MyAICallDirection {
            return when (status) {
                "UNKNOWN" -> UNKNOWN
                "INCOMING" -> INCOMING
                "OUTGOING" -> OUTGOING
                else -> UNKNOWN_DEFAULT_API
            }
        }
    }
}
