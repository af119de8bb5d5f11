/*
 * One vignette road option with a mutable flag marking whether it is enabled.
 */
package com.ixtatia.ris.enterprise.rcp.logic.model.leafpages

import com.ixtatia.ris.enterprise.rcp.logic.model.NaviVignetteRoadOption

data class NaviVignetteRoadOptionsItem(
        val option: NaviVignetteRoadOption,
        var enabled: Boolean
)
