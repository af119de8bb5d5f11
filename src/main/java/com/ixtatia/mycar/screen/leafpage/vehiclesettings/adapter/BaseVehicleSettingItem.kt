/*
 * Common supertype of each row model the settings adapter displays.
 */
package com.ixtatia.mycar.screen.leafpage.vehiclesettings.adapter

abstract class BaseVehicleSettingItem
