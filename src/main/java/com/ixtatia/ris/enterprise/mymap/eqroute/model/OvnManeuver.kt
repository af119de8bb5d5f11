package com.ixtatia.ris.enterprise.mymap.eqroute.model

import com.ixtatia.ris.enterprise.mymap.eqroute.feature.routingadapter.networking.model.response.ManeuverAction
import com.ixtatia.ris.enterprise.mymap.eqroute.feature.routingadapter.networking.model.response.ShapeItem
import com.ixtatia.ris.enterprise.mymap.shared.R

/**
 * Data class holding the details of a route maneuver
 */
data class OvnManeuver(
    val turnStringRes: Int = R.string.maneuver_detail_not_available,
    val action: ManeuverAction,
    val direction: String?,
    val durations: DurationsItem?,
    val endPosition: ShapeItem?,
    val id: String?,
    val instructionAfter: String?,
    val instructionBefore: String?,
    val lanes: String?,
    val length: Double?,
    val nextRoadName: List<RoadName>?,
    val roadName: List<RoadName>?,
    val startPosition: ShapeItem?,
    val tollPrice: String?
)
