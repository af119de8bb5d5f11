/*
 * Weather conditions, each tied to an integer code from 0 to 13, plus a -1 fallback.
 * MyAIWeatherConditionSerializer moves these conditions as codes, while from turns names into
 * entries. Input that neither path recognises becomes UNKNOWN_DEFAULT_API rather than failing.
 */
package com.ixtatia.mycar.myai

import kotlinx.serialization.Serializable

@Serializable(with = MyAIWeatherConditionSerializer::class)
enum class MyAIWeatherCondition(val value: Int) {

    UNKNOWN(0),
    CLEAR(1),
    CLOUDY(2),
    OVERCAST(3),
    DRIZZLE(4),
    RAIN(5),
    HEAVY_RAIN(6),
    SLEET(7),
    SNOW(8),
    HEAVY_SNOW(9),
    HAIL(10),
    FOG(11),
    THUNDERSTORM(12),
    WINDY(13),

    // Fallback for names and values that match no other entry
    UNKNOWN_DEFAULT_API(-1);

    companion object {
        /**
         * Case-sensitive exact match on the entry name. Any other string, including lowercase
         * names, returns UNKNOWN_DEFAULT_API.
         */
        fun from(status: String): MyAIWeatherCondition {
            return when (status) {
                "DRIZZLE" -> DRIZZLE
                "FOG" -> FOG
                "HAIL" -> HAIL
                "RAIN" -> RAIN
                "SNOW" -> SNOW
                "CLEAR" -> CLEAR
                "SLEET" -> SLEET
                "WINDY" -> WINDY
                "UNKNOWN" -> UNKNOWN
                "THUNDERSTORM" -> THUNDERSTORM
                "OVERCAST" -> OVERCAST
                "HEAVY_RAIN" -> HEAVY_RAIN
                "HEAVY_SNOW" -> HEAVY_SNOW
                "CLOUDY" -> CLOUDY
                else -> UNKNOWN_DEFAULT_API
            }
        }
    }
}
