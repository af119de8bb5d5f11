/*
 * Lists destination screens with fixed Int codes. from maps an exact, case-sensitive name to a
 * constant and sends any other name to UNKNOWN_DEFAULT_API.
 */
package com.ixtatia.mycar.myai

import kotlinx.serialization.Serializable

@Serializable(with = MyAIDestinationScreenSerializer::class)
enum class MyAIDestinationScreen(val value: Int) {
    UNDEFINED(0),
    CAR_WASH_MODE(1),
    OFFROAD_CONTEXT_COCKPIT(2),
    /**
     * -1 marks a code or name that no other constant lists.
     */
    UNKNOWN_DEFAULT_API(-1);

    companion object {
        fun from(status: String): MyAIDestinationScreen {
            return when (status) {
                "UNDEFINED" -> UNDEFINED
                "CAR_WASH_MODE" -> CAR_WASH_MODE
                "OFFROAD_CONTEXT_COCKPIT" -> OFFROAD_CONTEXT_COCKPIT
                else -> UNKNOWN_DEFAULT_API
            }
        }
    }
}
