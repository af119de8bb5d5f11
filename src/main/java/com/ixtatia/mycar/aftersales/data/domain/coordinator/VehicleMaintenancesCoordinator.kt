package com.ixtatia.mycar.aftersales.data.domain.coordinator

import com.ixtatia.mycar.aftersales.data.domain.model.common.MaintenanceInfoState
import com.ixtatia.mycar.aftersales.data.domain.model.vehicle.maintenance.common.VehicleMaintenanceInfo

/**
 * Turns the maintenance info of a vehicle into the title, description and call to action shown.
 */
interface VehicleMaintenancesCoordinator {
    suspend fun getMaintenanceInfoState(vehicleMaintenanceInfo: VehicleMaintenanceInfo?): MaintenanceInfoState
}
