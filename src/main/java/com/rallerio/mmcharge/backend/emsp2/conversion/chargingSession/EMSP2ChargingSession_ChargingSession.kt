/*
 * Converts the charging API's session and state objects into the common ChargingSession and
 * ChargingSessionActivity. String ids are wrapped in their id types. Price and energy become
 * properties only when present. The session's recent activity comes from the same state
 * conversion.
 */
package com.rallerio.mmcharge.backend.emsp2.conversion.chargingSession

import com.rallerio.mmcharge.backend.emsp2.model.chargingSession.EMSP2ChargingSession
import com.rallerio.mmcharge.backend.emsp2.model.chargingSession.EMSP2ChargingSessionState
import com.rallerio.mmcharge.backend.json.GenericEnum
import com.rallerio.mmcharge.common.chargingSession.ChargingSession
import com.rallerio.mmcharge.common.chargingSession.ChargingSessionActivity
import com.rallerio.mmcharge.common.chargingSession.ChargingSessionErrorCode
import com.rallerio.mmcharge.common.chargingSession.ChargingSessionId
import com.rallerio.mmcharge.common.chargingSession.ChargingSessionProperty
import com.rallerio.mmcharge.common.chargingSession.ChargingSessionState
import com.rallerio.mmcharge.common.chargingStation.CiamId
import com.rallerio.mmcharge.common.chargingStation.CpoEvseId
import com.rallerio.mmcharge.common.chargingStation.PoolId
import com.rallerio.mmcharge.common.chargingStation.StationId
import java.time.Instant
import java.util.Date

/**
 * properties holds zero, one or two entries: a session with only totalPrice set yields just
 * TotalPrice. recentActivity is null when states is empty or its last state is unknown.
 */
fun EMSP2ChargingSession.asChargingSession() = ChargingSession(
    identifier = ChargingSessionId(identifier),
    ciamId = CiamId(ciamId),
    cpoEvseId = cpoEvseId?.let { CpoEvseId(it) },
    poolId = PoolId(poolId),
    stationId = StationId(stationId),
    providerId = providerId,
    providerSessionId = providerSessionId,
    properties = listOfNotNull(
        totalPrice?.let { ChargingSessionProperty.TotalPrice(it) },
        totalConsumedEnergy?.let { ChargingSessionProperty.TotalConsumedEnergy(it) }
    ),
    recentActivity = states.lastOrNull()?.asChargingSessionActivity()
)

/**
 * A state change; a state that the app doesn't know yields none.
 */
fun EMSP2ChargingSessionState.asChargingSessionActivity(): ChargingSessionActivity? {
    val known = (state as? GenericEnum.Some)?.value ?: return null
    val errorCode: GenericEnum<EMSP2ChargingSessionState.ErrorCode>? = code
    // Instant.parse throws on text that isn't an ISO-8601 instant. Each valueOf throws if the
    // common enum has no constant with the same name.
    return ChargingSessionActivity(
        state = ChargingSessionState.valueOf(known.name),
        timestamp = Date.from(Instant.parse(timestampUTC)),
        message = message,
        code = (errorCode as? GenericEnum.Some)?.value?.let { ChargingSessionErrorCode.valueOf(it.name) }
    )
}
