package com.ixtatia.mycar.aftersales.ui.screens.vehicleservice.popup

/**
 * Ready-to-show dialog strings; capacity is null when the battery reports no reserve capacity.
 */
data class HvBatteryHealthViewState(
    val health: String,
    val updated: String,
    val capacity: String?,
    val description: String,
)
