package com.ixtatia.mycar.wallbox.network.cscs.generated.models

import com.google.gson.annotations.SerializedName
import java.time.ZonedDateTime

/**
 * One charging session as the CSCS backend describes it; duration in seconds, energy in kWh.
 */
data class ApiGetChargingSessionDetailsResponseV1 (
    @SerializedName("csmsId")
    val csmsId: String,
    @SerializedName("chargingStationId")
    val chargingStationId: String,
    @SerializedName("transactionId")
    val transactionId: String,
    @SerializedName("energyConsumption")
    val energyConsumption: Number,
    @SerializedName("chargingDuration")
    val chargingDuration: Int? = null,
    @SerializedName("chargingStartedAt")
    val chargingStartedAt: ZonedDateTime? = null
)
