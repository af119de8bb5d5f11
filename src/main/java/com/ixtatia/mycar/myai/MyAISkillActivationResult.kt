/*
 * Skill activation outcomes, each carrying an integer code that the custom serializer writes in
 * place of the name.
 */
package com.ixtatia.mycar.myai

import kotlinx.serialization.Serializable

@Serializable(with = MyAISkillActivationResultSerializer::class)
enum class MyAISkillActivationResult(val value: Int) {
    UNDEFINED(0), SUCCESS(1), FAILURE(2), UNKNOWN_DEFAULT_API(-1);

    companion object {

        /**
         * Matches constant names exactly and case-sensitively, so "success" yields
         * UNKNOWN_DEFAULT_API.
         */
        fun from(status: String): MyAISkillActivationResult =
            when (status) {
                SUCCESS.name -> SUCCESS
                FAILURE.name -> FAILURE
                UNDEFINED.name -> UNDEFINED
                else -> UNKNOWN_DEFAULT_API
            }
    }
}
