/*
 * Holds one charging session's identifiers, state, price, energy and provider details as the
 * success case of ChargingSessionResult.
 */
package com.ixtatia.ris.enterprise.mymap.features.charging

import com.ixtatia.ris.enterprise.mymap.domain.ContentProviderType

/**
 * Only stationName, cpoName and stationAddress default to null, so every other nullable field must
 * be passed explicitly.
 */
data class ChargingSession(
    val id: String,
    val poolId: String,
    val stationId: String,
    val cpoEvseId: String?,
    val state: ChargingSessionState?,
    val grossPrice: Float?,
    val totalEnergyInKWh: Float?,
    val stationName: String? = null,
    val cpoName: String? = null,
    val stationAddress: String? = null,
    val providerSessionId: String?,
    val code: ChargingSessionErrorCode?,
    val providerType: ContentProviderType?
) : ChargingSessionResult()
