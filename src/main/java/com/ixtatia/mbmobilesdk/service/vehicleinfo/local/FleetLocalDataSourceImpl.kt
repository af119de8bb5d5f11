/*
 * Converts between domain fleets and stored CombinedFleet rows with FleetMapper, and runs all
 * FleetDao work on the injected dispatcher: reads come back as a flow, and writes reach the DAO as
 * three flat lists.
 */
package com.ixtatia.mbmobilesdk.service.vehicleinfo.local

import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.Fleet
import com.ixtatia.mbmobilesdk.service.vehicleinfo.local.entity.FleetMapper
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import javax.inject.Inject

/**
 * Stores the fleets in the database with the roles of the user.
 */
internal class FleetLocalDataSourceImpl @Inject constructor(
    private val fleetDao: FleetDao,
    private val dispatcher: CoroutineDispatcher
) : FleetLocalDataSource {

    /**
     * Fleets that the mapper returns null for are left out of the emitted list.
     */
    override fun readFleetsAsFlow(): Flow<List<Fleet>> =
        fleetDao.loadAsFlow()
            .map { fleets -> fleets.mapNotNull(FleetMapper::mapToDomain) }
            .flowOn(dispatcher)

    override suspend fun clearAndSaveFleets(fleets: List<Fleet>) = withContext(dispatcher) {
        val entities = fleets.map(FleetMapper::mapToEntity)
        // The rows of all fleets are flattened into one list per table, so three fleets with one
        // fleet role each give three fleet rows and three fleet role rows.
        fleetDao.clearAndInsert(
            entities.map { it.fleet },
            entities.flatMap { it.companyRoles },
            entities.flatMap { it.fleetRoles }
        )
    }
}
