package com.ixtatia.mystar.chargingstationsapi.network

import com.ixtatia.ris.enterprise.mymap.domain.ContentProviderType
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingSession
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult

/**
 * The calls of ChargingSessionApi that the charging station service offers; ChargingSessionApiImpl makes them.
 */
internal interface ChargingSessionApi {
    suspend fun fetchChargingSession(): MBResult<ChargingSession>

    suspend fun startChargingSession(poolId: String,stationId: String, cpoEvseId: String,evseId: String,providerType: ContentProviderType): MBResult<ChargingSession>

    suspend fun stopChargingSession(): MBResult<ChargingSession>
}
