/*
 * Switch row model; the adapter reads isChecked on bind but never writes it.
 */
package com.ixtatia.mycar.screen.leafpage.vehiclesettings.adapter

class VehicleSettingToggleItem(
    val type: VehicleSettingType,
    var isChecked: Boolean
) : BaseVehicleSettingItem()
