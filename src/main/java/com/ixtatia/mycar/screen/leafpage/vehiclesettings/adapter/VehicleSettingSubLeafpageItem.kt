/*
 * Row model whose click reports its type to onSubLeafpageItemClicked.
 */
package com.ixtatia.mycar.screen.leafpage.vehiclesettings.adapter

class VehicleSettingSubLeafpageItem(
    val type: VehicleSettingType
) : BaseVehicleSettingItem()
