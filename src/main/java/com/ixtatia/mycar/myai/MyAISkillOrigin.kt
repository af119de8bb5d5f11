package com.ixtatia.mycar.myai

import kotlinx.serialization.Serializable

/**
 * The origin of the skill (e.g. defined by the OEM, user, learned).
 * @property value The integer representation of this enum.
 * For property MyAISkillOrigin_USER the value is 1
 * For property MyAISkillOrigin_Learned the value is 3
 */
@Serializable(with = MyAISkillOriginSerializer::class)
enum class MyAISkillOrigin constructor(val value: Int) {
    /**
     * Undefined
     */
    UNDEFINED(0),

    /**
     * Skill was user defined
     */
    USER(1),

    /**
     * Skill was defined by a provider
     */
    OEM(2),

    /**
     * Skill was learned by a statistical model
     */
    LEARNED(3),

    /**
     * Fallback used for default case when an unsupported value comes back from the API
     */
    UNKNOWN_DEFAULT_API(-1);

    /**
     * Maps the API's name string to a constant by exact, case-sensitive match. Any other input,
     * including an empty or lowercase string, yields UNKNOWN_DEFAULT_API instead of throwing as
     * valueOf would.
     */
    companion object {
        /**
         * Converts a string into the corresponding enum value.
         */
        fun from(status: String) = when (status) {
            "OEM" -> OEM
            "USER" -> USER
            "LEARNED" -> LEARNED
            "UNDEFINED" -> UNDEFINED
            else -> UNKNOWN_DEFAULT_API
        }
    }
}
