package com.ixtatia.ris.enterprise.rcp.logic.model.leafpages

/**
 * The road kinds the navigation avoids, each on or off.
 */
data class NaviAvoidOptionsSetting(var options: List<NavigationAvoidOptionsItem>)
