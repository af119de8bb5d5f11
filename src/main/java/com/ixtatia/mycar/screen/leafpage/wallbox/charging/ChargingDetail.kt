/*
 * Holds one charging record: duration, start and end time, energy, power, order number and start
 * type.
 */
package com.ixtatia.mycar.screen.leafpage.wallbox.charging

data class ChargingDetail(
    val duration: Int = 0,
    val endTime: String? = null,
    val energy: Double = 0.toDouble(),
    val orderNo: String? = null,
    val startTime: String? = null,
    val startType: Int = 0,
    val power: Double = 0.toDouble()
)
