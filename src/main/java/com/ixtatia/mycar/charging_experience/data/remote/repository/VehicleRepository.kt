/*
 * Fetches vehicle charging details, geofence status and a user's charging location from three
 * generated backend APIs, and turns each response into a domain model wrapped in MBResult. Each
 * method runs its call inside safeApiCallWithCodes and checks whether the result succeeded. On
 * success the payload goes through that method's mapper; on failure the held exception is returned
 * as a BackendError. The class keeps no state beyond its injected APIs and mappers.
 */
package com.ixtatia.mycar.charging_experience.data.remote.repository

import com.ixtatia.mycar.charging_experience.data.mapper.charging.ChargingLocationMapper
import com.ixtatia.mycar.charging_experience.data.mapper.vehicle.VehicleDataMapper
import com.ixtatia.mycar.charging_experience.data.mapper.vehicle.VehicleGeofenceStatusDtoToDomainMapper
import com.ixtatia.mycar.charging_experience.data.remote.generated.apis.ChargeLocationsApi
import com.ixtatia.mycar.charging_experience.data.remote.generated.apis.VehicleApi
import com.ixtatia.mycar.charging_experience.data.remote.generated.apis.VehicleChargingDetailsApi
import com.ixtatia.mycar.charging_experience.domain.model.locations.ChargingLocation
import com.ixtatia.mycar.charging_experience.domain.model.vehicle.VehicleData
import com.ixtatia.mycar.charging_experience.domain.model.vehicle.VehicleGeofenceStatus
import com.ixtatia.mycar.charging_experience.domain.repository.IVehicleRepository
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult
import com.ixtatia.ris.enterprise.shared.utils.BackendError
import com.ixtatia.ris.enterprise.shared.utils.safeApiCallWithCodes

import java.util.UUID

class VehicleRepository(
    private val chargingApi: VehicleChargingDetailsApi,
    private val vehicleApi: VehicleApi,
    private val chargeLocationsApi: ChargeLocationsApi,
    private val chargingLocationMapper: ChargingLocationMapper,
    private val vehicleGeofenceStatusMapper: VehicleGeofenceStatusDtoToDomainMapper,
    private val vehicleDataMapper: VehicleDataMapper
) : IVehicleRepository {

    override suspend fun getVehicleData(ciamId: String, vin: String): MBResult<VehicleData> {
        val result = safeApiCallWithCodes {
            // A fresh random UUID string is generated and passed as the first argument on every
            // request.
            chargingApi.v1UsersCiamIdVehiclesVinChargingDetailsGet(UUID.randomUUID().toString(), ciamId = ciamId, vin = vin)
        }
        if (result.isSuccess) {
            // The payload goes to the mapper even if it may be null; unlike the other two methods,
            // there is no null check leading to a GenericError.
            return MBResult.Success(vehicleDataMapper.fromDtoToDomain(result.getOrNull()))
        }

        // The exception held by the failed result is cast to BackendError and returned as the
        // error.
        return MBResult.Error(result.exceptionOrNull() as BackendError)
    }

    override suspend fun getCurrentLocation(ciamId: String, vin: String): MBResult<VehicleGeofenceStatus> {
        val result = safeApiCallWithCodes {
            vehicleApi.v1UsersCiamIdVehiclesVinGeofenceStatusGet(ciamId = ciamId, vin = vin)
        }
        if (result.isSuccess) {
            // A successful call whose body is null still yields an Error, carrying a GenericError
            // message, rather than a Success.
            return result.getOrNull()?.let {
                MBResult.Success(vehicleGeofenceStatusMapper.fromDtoToDomain(it))
            } ?: MBResult.Error(BackendError.GenericError("Vehicle data is null"))
        }

        return MBResult.Error(result.exceptionOrNull() as BackendError)
    }

    override suspend fun getUsersLocationsByVehicle(ciamId: String, locationId: String): MBResult<ChargingLocation> {
        val result = safeApiCallWithCodes {
            chargeLocationsApi.v1UsersCiamIdLocationsLocationIdGet(
                UUID.randomUUID().toString(),
                ciamId = ciamId,
                locationId = locationId
            )
        }

        // A null body on success becomes a GenericError, the same as in getCurrentLocation.
        if (result.isSuccess) {
            return result.getOrNull()?.let {
                MBResult.Success(chargingLocationMapper.fromDtoToDomain(it))
            } ?: MBResult.Error(BackendError.GenericError("Locations data is null"))
        }

        return MBResult.Error(result.exceptionOrNull() as BackendError)
    }

}
