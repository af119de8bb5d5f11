/*
 * Immutable state emitted for the vehicle settings screen. Either part may be null, and the dialog
 * ignores states without a settingsList.
 */
package com.ixtatia.mycar.screen.leafpage.vehiclesettings

import com.ixtatia.mycar.screen.leafpage.vehiclesettings.adapter.BaseVehicleSettingItem
import com.ixtatia.mycar.screen.leafpage.vehiclesettings.panelheating.PanelHeatingViewState

data class VehicleSettingsViewState(
    val settingsList: List<BaseVehicleSettingItem>?,
    val panelHeatingViewState: PanelHeatingViewState?
)
