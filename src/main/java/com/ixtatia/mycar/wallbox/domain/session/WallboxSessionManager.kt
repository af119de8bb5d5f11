package com.ixtatia.mycar.wallbox.domain.session

import com.ixtatia.mycar.wallbox.domain.session.model.ChargingSessionsResponse
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult

/**
 * Charging sessions of the account given by ciamId; outcomes come back wrapped in MBResult.
 */
interface WallboxSessionManager {

    suspend fun startChargingSession(ciamId: String, wallboxId: String): MBResult<Unit>

    suspend fun stopChargingSession(ciamId: String, wallboxId: String, sessionId: String): MBResult<Unit>

    suspend fun getChargingSessions(ciamId: String): MBResult<ChargingSessionsResponse>
}
