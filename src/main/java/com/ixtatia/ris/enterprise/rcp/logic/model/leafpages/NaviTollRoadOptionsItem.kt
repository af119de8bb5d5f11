/*
 * One toll road option with a mutable flag marking whether it is enabled.
 */
package com.ixtatia.ris.enterprise.rcp.logic.model.leafpages

import com.ixtatia.ris.enterprise.rcp.logic.model.NaviTollRoadOption

data class NaviTollRoadOptionsItem(
        val option: NaviTollRoadOption,
        var enabled: Boolean
)
