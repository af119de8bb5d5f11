/*
 * Row model holding choices and a selected index; the adapter shows options[selected], or no text.
 */
package com.ixtatia.mycar.screen.leafpage.vehiclesettings.adapter

class VehicleSettingPickerItem(
    val type: VehicleSettingType,
    val options: List<String>,
    val confirmText: String,
    var selected: Int = 0
) : BaseVehicleSettingItem()
