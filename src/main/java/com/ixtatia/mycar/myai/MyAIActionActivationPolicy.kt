/*
 * Enumerates activation policies with their integer wire codes and parses policy names into
 * entries.
 */
package com.ixtatia.mycar.myai

import kotlinx.serialization.Serializable

@Serializable(with = MyAIActionActivationPolicySerializer::class)
enum class MyAIActionActivationPolicy(val value: Int) {
    UNDEFINED(0),
    DEFAULT(1),
    AUTOMATIC_ONLY(2),
    PROMPT_USER_ONLY(3),
    /**
     * Fallback for unrecognized names and integer codes; -1 sits outside the 0–3 codes of the
     * other entries.
     */
    UNKNOWN_DEFAULT_API(-1);

    companion object {

        /**
         * Matching is exact and case-sensitive, so "default" returns UNKNOWN_DEFAULT_API.
         */
        fun from(status: String): MyAIActionActivationPolicy {
            return when (status) {
                "DEFAULT" -> DEFAULT
                "AUTOMATIC_ONLY" -> AUTOMATIC_ONLY
                "PROMPT_USER_ONLY" -> PROMPT_USER_ONLY
                "UNDEFINED" -> UNDEFINED
                else -> UNKNOWN_DEFAULT_API
            }
        }
    }
}
