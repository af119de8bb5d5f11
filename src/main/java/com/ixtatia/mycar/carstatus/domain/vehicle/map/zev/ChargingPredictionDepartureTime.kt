/*
 * Pairs an integer soc value with an integer range for departure-time charging predictions.
 */
package com.ixtatia.mycar.carstatus.domain.vehicle.map.zev

data class ChargingPredictionDepartureTime(
    val soc: Int,
    val range: Int,
)
