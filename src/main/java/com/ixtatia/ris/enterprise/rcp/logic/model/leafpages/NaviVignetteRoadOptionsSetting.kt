/*
 * Vignette road items with their enabled flags, next to a mutable list of accepted vignette
 * options.
 */
package com.ixtatia.ris.enterprise.rcp.logic.model.leafpages

import com.ixtatia.ris.enterprise.rcp.logic.model.NaviVignetteRoadOption

data class NaviVignetteRoadOptionsSetting(
        var options: List<NaviVignetteRoadOptionsItem>,
        var acceptedValues: List<NaviVignetteRoadOption>
)
