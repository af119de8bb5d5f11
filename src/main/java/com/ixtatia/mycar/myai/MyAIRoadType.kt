/*
 * Road categories are mapped both from upper-case names, through from, and from integer codes,
 * through MyAIRoadTypeSerializer. Any name or code outside the declared set falls back to
 * UNKNOWN_DEFAULT_API, which is kept apart from the explicit UNKNOWN.
 */
package com.ixtatia.mycar.myai

import kotlinx.serialization.Serializable

@Serializable(with = MyAIRoadTypeSerializer::class)
enum class MyAIRoadType(val value: Int) {
    UNKNOWN(0),
    HIGHWAY(1),
    TUNNEL(2),
    BRIDGE(3),
    HOV(4),
    COUNTRY_ROAD(5),
    STATE_ROAD(6),
    TOLL_ROAD(7),
    CITY_ROAD(8),
    UNKNOWN_DEFAULT_API(-1);

    companion object {
        /**
         * The match is exact and case-sensitive, so "highway" returns UNKNOWN_DEFAULT_API, not
         * HIGHWAY.
         */
        fun from(status: String): MyAIRoadType {
            return when (status) {
                "HIGHWAY" -> MyAIRoadType.HIGHWAY
                "TUNNEL" -> MyAIRoadType.TUNNEL
                "BRIDGE" -> MyAIRoadType.BRIDGE
                "HOV" -> MyAIRoadType.HOV
                "COUNTRY_ROAD" -> MyAIRoadType.COUNTRY_ROAD
                "STATE_ROAD" -> MyAIRoadType.STATE_ROAD
                "TOLL_ROAD" -> MyAIRoadType.TOLL_ROAD
                "CITY_ROAD" -> MyAIRoadType.CITY_ROAD
                "UNKNOWN" -> MyAIRoadType.UNKNOWN
                else -> {
                    MyAIRoadType.UNKNOWN_DEFAULT_API
                }
            }
        }
    }
}
