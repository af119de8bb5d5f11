/*
 * Declares suspending operations for reading and changing a user's wallbox charging locations.
 * Each operation is keyed by ciamId and wraps its outcome in an MBResult.
 */
package com.ixtatia.mycar.wallbox.domain.location

import com.ixtatia.mycar.wallbox.domain.location.model.ChargingLocation
import com.ixtatia.mycar.wallbox.domain.location.model.request.CreateConnectedLocationBodyRequest
import com.ixtatia.mycar.wallbox.domain.location.model.request.CreateNonConnectedLocationBodyRequest
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult

interface WallboxLocationManager {
    suspend fun getLocations(ciamId: String): MBResult<List<ChargingLocation>>
    /**
     * A charging park and an mbcx station ID identify what is assigned; unassignLocation takes the
     * same pair.
     */
    suspend fun assignLocation(ciamId: String, chargingParkId: Int, mbcxStationId: Int): MBResult<Unit>
    suspend fun unassignLocation(ciamId: String, chargingParkId: Int, mbcxStationId: Int): MBResult<Unit>
    suspend fun deleteNonConnectedStation(ciamId: String, chargingParkId: Int): MBResult<Unit>
    suspend fun createConnectedLocation(
        ciamId: String,
        bodyRequest: CreateConnectedLocationBodyRequest
    ): MBResult<Unit>

    /**
     * Connected and non-connected locations need different request bodies, so each kind has its
     * own create call.
     */
    suspend fun createNonConnectedLocation(
        ciamId: String,
        bodyRequest: CreateNonConnectedLocationBodyRequest
    ): MBResult<Unit>
}
