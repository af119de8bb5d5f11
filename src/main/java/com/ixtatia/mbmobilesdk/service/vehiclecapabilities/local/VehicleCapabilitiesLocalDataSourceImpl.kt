/*
 * Implements that storage over VehicleCapabilitiesDao and turns stored rows into domain
 * Capabilities with VehicleCapabilitiesMapper. Every suspending call switches to the injected
 * dispatcher before touching the DAO. Saving is handed to SaveCapabilitiesWork, which receives
 * this data source itself rather than the DAO.
 */
package com.ixtatia.mbmobilesdk.service.vehiclecapabilities.local

import com.ixtatia.mbmobilesdk.service.vehiclecapabilities.domain.model.Capabilities
import com.ixtatia.mbmobilesdk.service.vehiclecapabilities.local.entity.VehicleCapabilitiesMapper
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

class VehicleCapabilitiesLocalDataSourceImpl @Inject constructor(
    internal val vehicleCapabilitiesDao: VehicleCapabilitiesDao,
    private val dispatcher: CoroutineDispatcher
) : VehicleCapabilitiesLocalDataSource {

    override suspend fun read(finOrVin: String): Capabilities? = withContext(dispatcher) {
        // A null row from the DAO stays null; only a found row is mapped.
        vehicleCapabilitiesDao.loadCapabilitiesByVin(finOrVin)?.let(VehicleCapabilitiesMapper::mapToDomain)
    }

    /**
     * There is no withContext here: the flow is only built, and each emitted row, or null, is
     * mapped as it arrives.
     */
    override fun readAsFlow(finOrVin: String): Flow<Capabilities?> =
        vehicleCapabilitiesDao.getCapabilitiesByVin(finOrVin).map { it?.let(VehicleCapabilitiesMapper::mapToDomain) }

    /** Replaces what is stored for the vehicle (the work deletes its old fuel types first). */
    override suspend fun save(finOrVin: String, capabilities: Capabilities) {
        withContext(dispatcher) {
            // The work runs entirely inside the dispatcher context, so its DAO calls share one
            // switch.
            SaveCapabilitiesWork(capabilities, this@VehicleCapabilitiesLocalDataSourceImpl, finOrVin).execute()
        }
    }

    override suspend fun deleteByVin(finOrVin: String) {
        withContext(dispatcher) {
            vehicleCapabilitiesDao.deleteCapabilitiesByVin(finOrVin)
        }
    }

    override suspend fun deleteAll() {
        withContext(dispatcher) {
            vehicleCapabilitiesDao.deleteAllCapabilities()
        }
    }
}
