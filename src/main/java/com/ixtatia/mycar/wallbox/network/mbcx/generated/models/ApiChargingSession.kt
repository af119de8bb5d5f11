/*
 * Describes one charging session as read from JSON: its start time, duration, energy consumed,
 * station and transaction identifiers, and the ApiToken used.
 */
package com.ixtatia.mycar.wallbox.network.mbcx.generated.models

import com.google.gson.annotations.SerializedName

import java.time.ZonedDateTime

/**
 * Gson fills fields reflectively, so these non-null properties can still end up null when a key is
 * missing.
 */
data class ApiChargingSession(

    @SerializedName("chargingDuration")
    val chargingDuration: Int,

    @SerializedName("chargingStartedAt")
    val chargingStartedAt: ZonedDateTime,

    @SerializedName("cscsStationId")
    val cscsStationId: String,

    @SerializedName("csmsId")
    val csmsId: String,

    @SerializedName("energyConsumption")
    val energyConsumption: Number,

    @SerializedName("idToken")
    val idToken: ApiToken,

    @SerializedName("transactionId")
    val transactionId: String
    ) {
}
