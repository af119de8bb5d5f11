package com.ixtatia.mycar.carstatus.domain.vehicle.map.zev

/**
 * When the predicted state of charge is reached and the range it gives.
 */
data class ChargingPredictionSoc(
    val predictedEndTime: Int,
    val predictedElectricalEnergyRange: Int,
)
