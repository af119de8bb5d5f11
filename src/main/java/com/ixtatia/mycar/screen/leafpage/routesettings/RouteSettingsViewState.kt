/*
 * Holds one snapshot of the route settings screen state: a selected-country count, a tri-state
 * checkbox state and the vignette list rows, each of them nullable.
 */
package com.ixtatia.mycar.screen.leafpage.routesettings

import com.ixtatia.mycar.screen.leafpage.routesettings.vignetteroads.VignetteRoadsAdapterItem
import com.ixtatia.ris.enterprise.shared.ui.custom.indeterminatecheckbox.MBCheckboxState

data class RouteSettingsViewState(
    var selectedCountriesCount: Int?,
    val selectedStatus: MBCheckboxState?,
    val adapterList: List<VignetteRoadsAdapterItem>?
)
