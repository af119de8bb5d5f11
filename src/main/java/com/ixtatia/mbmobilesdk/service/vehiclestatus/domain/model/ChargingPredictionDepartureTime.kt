package com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model


/**
 * The state of charge and range predicted for the departure time.
 */
data class ChargingPredictionDepartureTime(
    val predictedSoc: Int? = null,
    val predictedElectricalEnergyRange: Int = -1
)
