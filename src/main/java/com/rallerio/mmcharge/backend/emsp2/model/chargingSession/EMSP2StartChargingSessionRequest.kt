/*
 * Body of the start-session POST: pool and station ids may be null, the CPO EVSE id may not.
 */
package com.rallerio.mmcharge.backend.emsp2.model.chargingSession

import com.rallerio.mmcharge.backend.json.JsonObject

@JsonObject
data class EMSP2StartChargingSessionRequest(
    val poolId: String?,
    val stationId: String?,
    val cpoEvseId: String,
    val contentProvider: String
)
