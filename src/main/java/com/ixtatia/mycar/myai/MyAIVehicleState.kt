/*
 * Vehicle state codes from 0 to 12, each written by MyAIVehicleStateSerializer as its value
 * integer; -1 marks any name or code that matches none of them.
 */
package com.ixtatia.mycar.myai

import kotlinx.serialization.Serializable

@Serializable(with = MyAIVehicleStateSerializer::class)
enum class MyAIVehicleState(val value: Int) {
    VSL_PARKING(0),
    VSL_WELCOME(1),
    VSL_LIVING(2),
    VSL_BYE(3),
    VSL_SILENT_PARKING(4),
    VSL_SILENT_WELCOME(5),
    VSL_SILENT_LIVING(6),
    VSL_SILENT_BYE(7),
    VSL_DRIVING(8),
    VLS_CHECK_IN(9),
    VLS_CHECK_OUT(10),
    VLS_PRE_WELCOME(11),
    SNA(12),

    /**
     * Set apart from the sequential codes. It is the fallback for both from and the serializer,
     * and its own code -1 round-trips to itself.
     */
    UNKNOWN_DEFAULT_API(-1);

    companion object {
        fun from(status: String): MyAIVehicleState {
            // Matches the exact constant name; text such as "VSL_UNKNOWN" or lowercase names
            // return UNKNOWN_DEFAULT_API.
            return when (status) {
                "VSL_PARKING" -> VSL_PARKING
                "VSL_WELCOME" -> VSL_WELCOME
                "VSL_LIVING" -> VSL_LIVING
                "VSL_BYE" -> VSL_BYE
                "VSL_SILENT_PARKING" -> VSL_SILENT_PARKING
                "VSL_SILENT_WELCOME" -> VSL_SILENT_WELCOME
                "VSL_SILENT_LIVING" -> VSL_SILENT_LIVING
                "VSL_SILENT_BYE" -> VSL_SILENT_BYE
                "VSL_DRIVING" -> VSL_DRIVING
                "VLS_CHECK_IN" -> VLS_CHECK_IN
                "VLS_CHECK_OUT" -> VLS_CHECK_OUT
                "VLS_PRE_WELCOME" -> VLS_PRE_WELCOME
                "SNA" -> SNA
                else -> UNKNOWN_DEFAULT_API
            }
        }
    }
}
