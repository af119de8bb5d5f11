package com.rallerio.mmcharge.backend.emsp2.model.chargingSession

import com.google.gson.annotations.SerializedName
import com.rallerio.mmcharge.backend.json.JsonObject

/**
 * A charging session as the charging API sends it, with its state changes oldest first.
 */
@JsonObject
data class EMSP2ChargingSession(
    @SerializedName("id") val identifier: String,
    val ciamId: String,
    val poolId: String,
    val stationId: String,
    val cpoEvseId: String? = null,
    val providerId: String,
    val providerSessionId: String? = null,
    val totalPrice: Double? = null,
    val totalConsumedEnergy: Double? = null,
    val states: List<EMSP2ChargingSessionState> = emptyList()
)
