/*
 * Holds the route leaf page's navigation options and makes a snapshot whose option lists hold
 * their own item copies.
 */
package com.ixtatia.ris.enterprise.rcp.logic.model.leafpages

import java.util.Calendar

/**
 * The route settings leaf page: avoided roads, toll roads, carpool lanes and vignettes.
 */
data class RouteSetting(
    var avoidOptionsSetting: NaviAvoidOptionsSetting?,
    var tollRoadOptionsSetting: NaviTollRoadOptionsSetting?,
    var laneOptionsSetting: NaviLaneOptionsSetting?,
    var vignetteRoadOptionsSetting: NaviVignetteRoadOptionsSetting?,
    override val lastModified: Calendar?,
) : LeafPageSetting<RouteSetting>() {
    /**
     * Each setting that is null stays null. The toll road and vignette lists are rebuilt with each
     * item copied, and so is the avoid list. The lane setting gets only a shallow copy.
     */
    override fun copy(): RouteSetting = copy(
        avoidOptionsSetting = avoidOptionsSetting?.let { NaviAvoidOptionsSetting(it.options.map { item -> item.copy() }) },
        tollRoadOptionsSetting = tollRoadOptionsSetting?.let { it.copy(options = it.options.map { item -> item.copy() }) },
        laneOptionsSetting = laneOptionsSetting?.copy(),
        vignetteRoadOptionsSetting = vignetteRoadOptionsSetting?.let { it.copy(options = it.options.map { item -> item.copy() }) },
    )
}
