package com.ixtatia.ris.enterprise.mymap.eqroute.model

import com.ixtatia.ris.enterprise.mymap.ui.rangeassist.RouteOverview

/**
 * Model class with information to show route details
 */
data class EqOptimizedRouteDetail(
    var totalTime: Int,
    var totalDistance: Int,
    var providerName: String? = null,
    var overviews : List<RouteOverview>
)
