package com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.patch

import com.ixtatia.ris.enterprise.rcp.logic.model.NaviLaneOption
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.NaviTollRoadOptionsItem
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.NaviVignetteRoadOptionsItem
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.NavigationAvoidOptionsItem

/**
 * The route settings to send; a null field is left as it is.
 */
data class RouteSettingPatch(
    val avoidOptions: List<NavigationAvoidOptionsItem>? = null,
    val tollRoadOptions: List<NaviTollRoadOptionsItem>? = null,
    val laneOption: NaviLaneOption? = null,
    val vignetteRoadOptions: List<NaviVignetteRoadOptionsItem>? = null,
)
