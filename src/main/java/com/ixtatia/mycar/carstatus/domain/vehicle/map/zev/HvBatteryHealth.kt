package com.ixtatia.mycar.carstatus.domain.vehicle.map.zev

/**
 * State of health of the high-voltage battery (percent), the distance (km) at which it was last
 * updated, and its reserve capacity (percent) if the vehicle reports one.
 */
data class HvBatteryHealth(
    val batteryStateOfHealth: Int,
    val batteryStateOfHealthDistanceUpdate: Int,
    val batteryStateOfHealthReserveCapacity: Double?
)
