package com.ixtatia.mycar.myai

import kotlinx.serialization.Serializable

/**
 * The state of the skill
 * @property value The integer representation of this enum.
 * For property MyAISkillState_UNDEFINED the value is 0
 * For property MyAISkillState_DISABLED the value is 1
 * For property MyAISkillState_ENABLED the value is 2
 * For property MyAISkillState_DELETED the value is 3
 */
@Serializable(with = MyAISkillStateSerializer::class)
enum class MyAISkillState constructor(val value: Int) {
    /**
     * Undefined
     */
    UNDEFINED(0),

    /**
     * Skill is disabled
     */
    DISABLED(1),

    /**
     * Skill is enabled
     */
    ENABLED(2),

    /**
     * Skill is deleted
     */
    DELETED(3),

    /**
     * Fallback used for default case when an unsupported value comes back from the API
     */
    UNKNOWN_DEFAULT_API(-1);

    /**
     * Exact, case-sensitive match on the constant name. Anything else, such as an empty string or
     * "enabled", returns UNKNOWN_DEFAULT_API, so callers must handle that fallback rather than
     * expect an exception.
     */
    companion object {
        /**
         * Converts a string into the corresponding enum value.
         */
        fun from(status: String) = when (status) {
            "DELETED" -> DELETED
            "ENABLED" -> ENABLED
            "DISABLED" -> DISABLED
            "UNDEFINED" -> UNDEFINED
            else -> UNKNOWN_DEFAULT_API
        }
    }
}
