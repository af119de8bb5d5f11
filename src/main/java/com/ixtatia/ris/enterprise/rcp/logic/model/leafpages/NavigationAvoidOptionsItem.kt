/*
 * One avoid option with a mutable flag marking whether it is enabled.
 */
package com.ixtatia.ris.enterprise.rcp.logic.model.leafpages

import com.ixtatia.ris.enterprise.rcp.logic.model.NaviAvoidOption

data class NavigationAvoidOptionsItem(
        val option: NaviAvoidOption,
        var enabled: Boolean
)
