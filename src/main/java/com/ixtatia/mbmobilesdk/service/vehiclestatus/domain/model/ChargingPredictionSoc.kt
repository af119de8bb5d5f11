package com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model


/**
 * When a state of charge will be reached and the range it gives.
 */
data class ChargingPredictionSoc(
    val predictedEndTime: Int? = null,
    val predictedElectricalEnergyRange: Int = -1
)
