package com.ixtatia.mycar.carstatus.domain.vehicle.map.tank

/**
 * The vehicle's fill levels (percent) and ranges (in the vehicle's distance unit); null where the
 * vehicle reports no valid value.
 */
data class MappedTank(
    val electricLevel: Int?,
    val electricRange: Int?,
    val liquidLevel: Int?,
    val liquidRange: Int?,
    val gasLevel: Int?,
    val gasRange: Int?,
    val adBlueLevel: Int?,
)
