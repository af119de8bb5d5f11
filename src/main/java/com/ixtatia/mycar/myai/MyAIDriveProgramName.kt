/*
 * Gives each drive program a fixed integer code and converts exact names to constants; the custom
 * serializer reads and writes that integer, so input outside this table maps to
 * UNKNOWN_DEFAULT_API.
 */
package com.ixtatia.mycar.myai

import kotlinx.serialization.Serializable

@Serializable(with = MyAIDriveProgramNameSerializer::class)
enum class MyAIDriveProgramName(val value: Int) {
    UNKNOWN(0),
    COMFORT(1),
    SPORT(2),
    SPORT_PLUS(3),
    ECO(4),
    ELECTRIC_DRIVE(5),
    INDIVIDUAL(6),
    CURVE(7),
    SNOW(8),
    TERRAIN(9),
    TERRAIN_PLUS(10),
    URBAN_CRUSE(11),
    RACE(12),
    BATTERY_LEVEL(13),
    MANUAL(14),
    INIT(15),
    /**
     * A fallback, not a regular program: both from() and the serializer return it for input they
     * cannot match, e.g. code 99 or the name "Sport".
     */
    UNKNOWN_DEFAULT_API(-1);

    companion object {
        fun from(status: String): MyAIDriveProgramName {
            return when (status) {
                "UNKNOWN" -> UNKNOWN
                "COMFORT" -> COMFORT
                "SPORT" -> SPORT
                "SPORT_PLUS" -> SPORT_PLUS
                "ECO" -> ECO
                "ELECTRIC_DRIVE" -> ELECTRIC_DRIVE
                "INDIVIDUAL" -> INDIVIDUAL
                "CURVE" -> CURVE
                "SNOW" -> SNOW
                "TERRAIN" -> TERRAIN
                "TERRAIN_PLUS" -> TERRAIN_PLUS
                "URBAN_CRUSE" -> URBAN_CRUSE
                "RACE" -> RACE
                "BATTERY_LEVEL" -> BATTERY_LEVEL
                "MANUAL" -> MANUAL
                "INIT" -> INIT
                else -> UNKNOWN_DEFAULT_API
            }
        }
    }
}
