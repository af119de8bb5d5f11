package com.ixtatia.mbappfamily.vehicleassignment.interactor

import com.ixtatia.mbmobilesdk.interactor.vehicleinfo.VehicleInfoInteractor
import com.ixtatia.mbmobilesdk.service.shared.DataError
import com.ixtatia.mbmobilesdk.service.shared.DataResult
import com.ixtatia.mbmobilesdk.service.shared.mapData
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.VehicleInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

class VehicleTrustLevelInteractorImpl(private val vehicleInfoInteractor: VehicleInfoInteractor,
                                      private val finOrVin: String) : VehicleTrustLevelInteractor {

    /**
     * The vehicles are fetched from the backend again first, so the answer reflects an activation just made in the car.
     */
    override fun fetchVehicleActivation(): Flow<DataResult<Boolean, DataError>> =
        vehicleInfoInteractor.getVehicle(finOrVin)
            .onStart { vehicleInfoInteractor.refreshVehiclesCache() }
            .map { result -> result.mapData { checkTrustLevel(it) } }

    /**
     * True if the vehicle's trust level is above [TRUST_LEVEL_LOW].
     */
    private fun checkTrustLevel(vehicle: VehicleInfo): Boolean {
        // Its trust level must be strictly above 1: level 1 or below gives false.
        return vehicle.finOrVin == finOrVin && vehicle.trustLevel > TRUST_LEVEL_LOW
    }

    private companion object {

        private const val TRUST_LEVEL_LOW = 1
    }
}
