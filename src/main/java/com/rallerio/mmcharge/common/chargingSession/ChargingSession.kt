package com.rallerio.mmcharge.common.chargingSession

import com.rallerio.mmcharge.common.chargingStation.CiamId
import com.rallerio.mmcharge.common.chargingStation.CpoEvseId
import com.rallerio.mmcharge.common.chargingStation.PoolId
import com.rallerio.mmcharge.common.chargingStation.StationId

/**
 * A charging session of the user, with its latest state change.
 */
data class ChargingSession(
    val identifier: ChargingSessionId,
    val ciamId: CiamId,
    val cpoEvseId: CpoEvseId?,
    val poolId: PoolId,
    val stationId: StationId,
    val providerId: String,
    val providerSessionId: String?,
    val properties: List<ChargingSessionProperty>,
    val recentActivity: ChargingSessionActivity?
)
