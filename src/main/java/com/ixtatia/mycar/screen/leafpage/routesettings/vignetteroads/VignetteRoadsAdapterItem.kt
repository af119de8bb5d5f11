/*
 * One vignette country row: its option code, display name, a mutable selection flag and a
 * section-start marker.
 */
package com.ixtatia.mycar.screen.leafpage.routesettings.vignetteroads

import com.ixtatia.ris.enterprise.rcp.logic.model.NaviVignetteRoadOption

data class VignetteRoadsAdapterItem(
    val countryCode: NaviVignetteRoadOption,
    val countryName: String,
    var isSelected: Boolean,
    val isFirst: Boolean)
