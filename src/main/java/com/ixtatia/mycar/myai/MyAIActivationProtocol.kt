/*
 * Lists activation protocols, each with an integer code that the custom serializer writes and
 * reads.
 */
package com.ixtatia.mycar.myai

import kotlinx.serialization.Serializable

@Serializable(with = MyAIActivationProtocolSerializer::class)
enum class MyAIActivationProtocol(val value: Int) {
    UNDEFINED(0),
    AUTOMATIC(1),
    PROMPT_USER(2),
    UNKNOWN_DEFAULT_API(-1);

    companion object {
        /**
         * Names must match exactly, case included; anything else gives UNKNOWN_DEFAULT_API.
         */
        fun from(status: String): MyAIActivationProtocol = when (status) {
            "UNDEFINED" -> UNDEFINED
            "AUTOMATIC" -> AUTOMATIC
            "PROMPT_USER" -> PROMPT_USER
            else -> UNKNOWN_DEFAULT_API
        }
    }
}
