/*
 * Enumerates context categories, each bound to a fixed integer code that the category serializer
 * writes and reads instead of the name, while a companion lookup maps the exact constant name to
 * its category.
 */
package com.ixtatia.mycar.myai

import kotlinx.serialization.Serializable

@Serializable(with = MyAIContextCategorySerializer::class)
enum class MyAIContextCategory(val value: Int) {
    UNDEFINED(0),
    VEHICLE(1),
    DATE_TIME(2),
    ENVIRONMENT(3),
    HEALTH(4),
    INFOTAINMENT(5),
    KEYWORD(6),
    LOCATION(7),
    MUSIC(8),
    OCCUPANTS(9),
    PHONE(10),
    NAVIGATION(11),
    CLIMATE(12),
    UNKNOWN_DEFAULT_API(-1);

    companion object {

        /**
         * Returns corresponding enum from string
         */
        fun from(status: String): MyAIContextCategory {
            // Matching is exact and case-sensitive, so "music" or any unlisted text, including
            // "UNKNOWN_DEFAULT_API" itself, falls through to UNKNOWN_DEFAULT_API.
            return when (status) {
                "NAVIGATION" -> NAVIGATION
                "DATE_TIME" -> DATE_TIME
                "LOCATION" -> LOCATION
                "KEYWORD" -> KEYWORD
                "MUSIC" -> MUSIC
                "PHONE" -> PHONE
                "INFOTAINMENT" -> INFOTAINMENT
                "VEHICLE" -> VEHICLE
                "CLIMATE" -> CLIMATE
                "OCCUPANTS" -> OCCUPANTS
                "UNDEFINED" -> UNDEFINED
                "ENVIRONMENT" -> ENVIRONMENT
                "HEALTH" -> HEALTH
                else -> {
                    UNKNOWN_DEFAULT_API
                }
            }
        }
    }
}
