/*
 * Pairs the selected lane option with the options that may be chosen.
 */
package com.ixtatia.ris.enterprise.rcp.logic.model.leafpages

import com.ixtatia.ris.enterprise.rcp.logic.model.NaviLaneOption

data class NaviLaneOptionsSetting(
        var value: NaviLaneOption,
        val acceptedValues: List<NaviLaneOption>
)
