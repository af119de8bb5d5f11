/*
 * Declares the local store of vehicle status keyed by FIN or VIN. Reads and saves return flows,
 * and saving a VEPUpdate emits the resulting status.
 */
package com.ixtatia.mbmobilesdk.service.vehiclestatus.local

import com.ixtatia.mbmobilesdk.generated.VEPUpdate
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus
import kotlinx.coroutines.flow.Flow

interface VehicleStatusLocalDataSource {
    suspend fun readNullable(finOrVin: String): Flow<VehicleStatus?>
    suspend fun read(finOrVin: String): Flow<VehicleStatus>
    suspend fun save(finOrVin: String, vepUpdate: VEPUpdate): Flow<VehicleStatus>
    suspend fun deleteAll()
    suspend fun deleteByVin(finOrVin: String)
}
