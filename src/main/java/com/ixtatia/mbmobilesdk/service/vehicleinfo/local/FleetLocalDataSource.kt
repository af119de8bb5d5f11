package com.ixtatia.mbmobilesdk.service.vehicleinfo.local

import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.Fleet
import kotlinx.coroutines.flow.Flow

/**
 * The stored fleets of the user.
 */
interface FleetLocalDataSource {
    fun readFleetsAsFlow(): Flow<List<Fleet>>

    /** Replaces all stored fleets by the given ones. */
    suspend fun clearAndSaveFleets(fleets: List<Fleet>)
}
