package com.ixtatia.ris.enterprise.mymap.eqroute.model

/**
 * A road's name in one language, as an oversized-vehicle route's maneuvers name their roads.
 */
data class RoadName(val text: String?, val language: String? = null)

/**
 * How long a maneuver takes (seconds): without traffic, and with the traffic known.
 */
data class DurationsItem(val baseDuration: Double?, val trafficDuration: Double? = null)
