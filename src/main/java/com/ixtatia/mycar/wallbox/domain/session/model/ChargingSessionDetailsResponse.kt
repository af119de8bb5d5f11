package com.ixtatia.mycar.wallbox.domain.session.model

import java.time.ZonedDateTime

/**
 * One charging session at a wallbox; [chargingDuration] in seconds, [energyConsumption] in kWh.
 */
data class ChargingSessionDetailsResponse(
    val csmsId: String,
    val cscsStationId: String,
    val transactionId: String,
    val energyConsumption: Float,
    val chargingDuration: Int,
    val chargingStartedAt: ZonedDateTime,
)
