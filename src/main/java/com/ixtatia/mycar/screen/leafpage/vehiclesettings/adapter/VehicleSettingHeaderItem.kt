/*
 * Header row model; it carries no data, so its row binds nothing.
 */
package com.ixtatia.mycar.screen.leafpage.vehiclesettings.adapter

class VehicleSettingHeaderItem : BaseVehicleSettingItem()
