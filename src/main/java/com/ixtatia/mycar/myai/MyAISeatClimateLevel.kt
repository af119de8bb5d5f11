/*
 * Seat climate levels are mapped from upper-case names, through from, and from integer codes,
 * through MyAISeatClimateLevelSerializer. Input that matches nothing becomes UNKNOWN_DEFAULT_API.
 */
package com.ixtatia.mycar.myai

import kotlinx.serialization.Serializable

@Serializable(with = MyAISeatClimateLevelSerializer::class)
enum class MyAISeatClimateLevel(val value: Int) {
    UNKNOWN(0),
    OFF(1),
    LOW(2),
    MEDIUM(3),
    HIGH(4),
    UNKNOWN_DEFAULT_API(-1);

    companion object {
        /**
         * The match is exact and case-sensitive, so "Low" returns UNKNOWN_DEFAULT_API rather than
         * LOW.
         */
        fun from(status: String): MyAISeatClimateLevel {
            return when (status) {
                "LOW" -> MyAISeatClimateLevel.LOW
                "OFF" -> MyAISeatClimateLevel.OFF
                "MEDIUM" -> MyAISeatClimateLevel.MEDIUM
                "HIGH" -> MyAISeatClimateLevel.HIGH
                "UNKNOWN" -> MyAISeatClimateLevel.UNKNOWN
                else -> {
                    MyAISeatClimateLevel.UNKNOWN_DEFAULT_API
                }
            }
        }
    }
}
