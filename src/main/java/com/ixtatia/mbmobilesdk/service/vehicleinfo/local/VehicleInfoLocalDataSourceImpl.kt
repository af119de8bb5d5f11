/*
 * Converts domain vehicles to CombinedVehicleInfo trees with VehicleInfoMapper and back, and runs
 * every VehicleInfoDao access on the injected dispatcher. Writes flatten the trees into four lists
 * through the private helpers at the end: vehicles, dealers, opening days and periods. Reads map
 * each emitted tree back to a domain vehicle.
 */
package com.ixtatia.mbmobilesdk.service.vehicleinfo.local

import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.VehicleInfo
import com.ixtatia.mbmobilesdk.service.vehicleinfo.local.entity.CombinedVehicleInfo
import com.ixtatia.mbmobilesdk.service.vehicleinfo.local.entity.VehicleInfoMapper
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import javax.inject.Inject

/**
 * Stores the vehicles in the database, each with its dealers, their opening days and periods.
 */
internal class VehicleInfoLocalDataSourceImpl @Inject constructor(
    private val vehicleInfoDao: VehicleInfoDao,
    private val dispatcher: CoroutineDispatcher
) : VehicleInfoLocalDataSource {

    /**
     * Every stored vehicle is mapped; unlike the fleet reads, none is dropped.
     */
    override fun readVehiclesAsFlow(): Flow<List<VehicleInfo>> =
        vehicleInfoDao.loadAsFlow()
            .map { vehicles -> vehicles.map(VehicleInfoMapper::mapToDomain) }
            .flowOn(dispatcher)

    /**
     * A null emission means no vehicle is stored under that identifier, and it stays null instead
     * of reaching the mapper.
     */
    override fun readVehicleByVinAsFlow(finOrVin: String): Flow<VehicleInfo?> =
        vehicleInfoDao.loadVehicleInfoByVinAsFlow(finOrVin)
            .map { vehicle -> vehicle?.let(VehicleInfoMapper::mapToDomain) }
            .flowOn(dispatcher)

    override suspend fun saveVehicles(vehicles: List<VehicleInfo>) = withContext(dispatcher) {
        val entities = vehicles.map(VehicleInfoMapper::mapToEntity)
        // This DAO insert runs without clearing first, so stored vehicles that are absent from the
        // list stay.
        vehicleInfoDao.insertVehicleInfo(
            entities.map { it.vehicleInfo },
            entities.dealers(),
            entities.openingDays(),
            entities.dayPeriods()
        )
    }

    override suspend fun clearAllAndSaveVehicles(vehicles: List<VehicleInfo>) = withContext(dispatcher) {
        val entities = vehicles.map(VehicleInfoMapper::mapToEntity)
        // Goes through the DAO's delete-then-insert, so an empty list leaves no vehicles stored.
        vehicleInfoDao.clearAllAndInsertVehicleInfo(
            entities.map { it.vehicleInfo },
            entities.dealers(),
            entities.openingDays(),
            entities.dayPeriods()
        )
    }

    private fun List<CombinedVehicleInfo>.dealers() =
        flatMap { vehicle -> vehicle.vehicleDealers.map { it.vehicleDealer } }

    /**
     * A dealer whose openingDays is null adds no day rows.
     */
    private fun List<CombinedVehicleInfo>.openingDays() =
        flatMap { vehicle -> vehicle.vehicleDealers.flatMap { dealer -> dealer.openingDays.orEmpty().map { it.openingDay } } }

    /**
     * For example, one dealer with two days holding two and zero periods gives two day rows and
     * two period rows.
     */
    private fun List<CombinedVehicleInfo>.dayPeriods() =
        flatMap { vehicle -> vehicle.vehicleDealers.flatMap { dealer -> dealer.openingDays.orEmpty().flatMap { it.periods } } }
}
