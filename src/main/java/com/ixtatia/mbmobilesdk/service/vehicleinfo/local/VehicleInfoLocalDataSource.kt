package com.ixtatia.mbmobilesdk.service.vehicleinfo.local

import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.VehicleInfo
import kotlinx.coroutines.flow.Flow

/**
 * The stored vehicles of the user.
 */
interface VehicleInfoLocalDataSource {
    fun readVehiclesAsFlow(): Flow<List<VehicleInfo>>

    fun readVehicleByVinAsFlow(finOrVin: String): Flow<VehicleInfo?>

    /** Adds or replaces the given vehicles. */
    suspend fun saveVehicles(vehicles: List<VehicleInfo>)

    /** Replaces all stored vehicles by the given ones. */
    suspend fun clearAllAndSaveVehicles(vehicles: List<VehicleInfo>)
}
