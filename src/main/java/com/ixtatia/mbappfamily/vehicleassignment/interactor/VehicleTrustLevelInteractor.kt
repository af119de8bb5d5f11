package com.ixtatia.mbappfamily.vehicleassignment.interactor

import com.ixtatia.mbmobilesdk.service.shared.DataError
import com.ixtatia.mbmobilesdk.service.shared.DataResult
import kotlinx.coroutines.flow.Flow

/**
 * Whether the vehicle has been activated in the car (its trust level is above the lowest).
 */
interface VehicleTrustLevelInteractor {
    fun fetchVehicleActivation(): Flow<DataResult<Boolean, DataError>>
}
