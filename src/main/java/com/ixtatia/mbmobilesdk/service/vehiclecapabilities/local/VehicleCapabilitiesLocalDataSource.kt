/*
 * Declares local storage of Capabilities keyed by FIN or VIN. It offers a one-shot read, a flow
 * read, a save, and deletes for one vehicle or for all; both reads are nullable.
 */
package com.ixtatia.mbmobilesdk.service.vehiclecapabilities.local

import com.ixtatia.mbmobilesdk.service.vehiclecapabilities.domain.model.Capabilities
import kotlinx.coroutines.flow.Flow

/** The stored capabilities of the vehicles, one set per FIN/VIN. */
interface VehicleCapabilitiesLocalDataSource {
    suspend fun read(finOrVin: String): Capabilities?
    fun readAsFlow(finOrVin: String): Flow<Capabilities?>
    suspend fun save(finOrVin: String, capabilities: Capabilities)
    suspend fun deleteByVin(finOrVin: String)
    suspend fun deleteAll()
}
