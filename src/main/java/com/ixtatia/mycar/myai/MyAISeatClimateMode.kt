/*
 * Seat climate modes are mapped from upper-case names, through from, and from integer codes,
 * through MyAISeatClimateModeSerializer.
 */
package com.ixtatia.mycar.myai

import kotlinx.serialization.Serializable

@Serializable(with = MyAISeatClimateModeSerializer::class)
enum class MyAISeatClimateMode(val value: Int) {
    UNKNOWN(0),
    OFF(1),
    COOL(2),
    HEAT(3),
    UNKNOWN_DEFAULT_API(-1);

    companion object {
        /**
         * Any string other than the four listed names, including lower-case forms such as "heat",
         * yields UNKNOWN_DEFAULT_API.
         */
        fun from(status: String): MyAISeatClimateMode {
            return when (status) {
                "OFF" -> MyAISeatClimateMode.OFF
                "COOL" -> MyAISeatClimateMode.COOL
                "HEAT" -> MyAISeatClimateMode.HEAT
                "UNKNOWN" -> MyAISeatClimateMode.UNKNOWN
                else -> {
                    MyAISeatClimateMode.UNKNOWN_DEFAULT_API
                }
            }
        }
    }
}
