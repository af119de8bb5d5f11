/*
 * Describes one route maneuver; by default it has the not-available turn string, empty road
 * fields, zero distance and no readable text.
 */
package com.ixtatia.mycar.mapproviderapi.route

import com.ixtatia.mycar.mapproviderapi.R

data class RouteManeuver(
    val turnStringRes: Int = R.string.maneuver_detail_not_available,
    val nextRoadNumber: String = "",
    val nextRoadName: String = "",
    val distanceToNextManeuver: Int = 0,
    val fullReadableText: String? = null
)
