/*
 * Enumerates the states a mode action can take, each with an integer code, serialized through
 * MyAIModesActionStateSerializer.
 */
package com.ixtatia.mycar.myai

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 *
 * MyAI ModesActionState
 *
 * Values: UNDEFINED,DISABLED,ENABLED,DELETED
 */

@Serializable(with = MyAIModesActionStateSerializer::class)
enum class MyAIModesActionState(val value: Int) {

    UNDEFINED(0),
    DISABLED(1),
    ENABLED(2),
    DELETED(3),
    UNKNOWN_DEFAULT_API(-1);

    companion object {
          /**
           * Matches exact, case-sensitive names; any other string, such as "enabled", returns
           * UNKNOWN_DEFAULT_API with code -1.
           */
          fun from(status: String): MyAIModesActionState {
            return when (status) {
                "DISABLED" -> DISABLED
                "ENABLED" -> ENABLED
                "DELETED" -> DELETED
                "UNDEFINED" -> UNDEFINED
                else -> {
                    UNKNOWN_DEFAULT_API
                }
            }
        }
    }
}
