/*
 * Toll road items with their enabled flags, plus a mutable isExclusive flag.
 */
package com.ixtatia.ris.enterprise.rcp.logic.model.leafpages

data class NaviTollRoadOptionsSetting(
        var options: List<NaviTollRoadOptionsItem>,
        var isExclusive: Boolean
)
