/*
 * Declares how vehicles are stored: each is a vehicle row plus dealer, opening day and period
 * rows, and each is read back as a CombinedVehicleInfo. Only the full replacement has a body here,
 * as a delete followed by an insert.
 */
package com.ixtatia.mbmobilesdk.service.vehicleinfo.local

import com.ixtatia.mbmobilesdk.service.vehicleinfo.local.entity.CombinedVehicleInfo
import com.ixtatia.mbmobilesdk.service.vehicleinfo.local.entity.DealerDayPeriod
import com.ixtatia.mbmobilesdk.service.vehicleinfo.local.entity.DealerOpeningDay
import com.ixtatia.mbmobilesdk.service.vehicleinfo.local.entity.VehicleDealer
import com.ixtatia.mbmobilesdk.service.vehicleinfo.local.entity.VehicleInfo
import kotlinx.coroutines.flow.Flow

/**
 * Stores the vehicles of the user with their dealers.
 */
abstract class VehicleInfoDao {

    /**
     * Takes the rows already flattened across all vehicles, in the form that
     * VehicleInfoLocalDataSourceImpl builds them.
     */
    abstract fun insertVehicleInfo(
        vehicleInfo: List<VehicleInfo>,
        vehicleDealers: List<VehicleDealer>,
        merchantOpeningDays: List<DealerOpeningDay>,
        merchantDayPeriods: List<DealerDayPeriod>
    )

    /** Replaces all stored vehicles by the given ones. */
    open fun clearAllAndInsertVehicleInfo(
        vehicleInfo: List<VehicleInfo>,
        vehicleDealers: List<VehicleDealer>,
        merchantOpeningDays: List<DealerOpeningDay>,
        merchantDayPeriods: List<DealerDayPeriod>
    ) {
        // Deleting must come first, because the other order would wipe the rows just inserted.
        deleteAll()
        insertVehicleInfo(vehicleInfo, vehicleDealers, merchantOpeningDays, merchantDayPeriods)
    }

    abstract fun load(): List<CombinedVehicleInfo>

    abstract fun loadAsFlow(): Flow<List<CombinedVehicleInfo>>

    /**
     * Returns null when no stored vehicle matches the identifier.
     */
    abstract fun loadVehicleInfoPerVin(finOrVin: String): CombinedVehicleInfo?

    abstract fun loadVehicleInfoByVinAsFlow(finOrVin: String): Flow<CombinedVehicleInfo?>

    abstract fun deleteAll()

    abstract fun deleteVehicle(finOrVin: String)

    abstract fun deleteVehicles(finOrVins: List<String>)
}
