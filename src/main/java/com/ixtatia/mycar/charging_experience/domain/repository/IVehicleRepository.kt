/*
 * Contract for loading a vehicle's charging details, whether the vehicle stands at a known
 * charging location, and that location's data. Each call suspends and wraps its outcome in
 * MBResult.
 */
package com.ixtatia.mycar.charging_experience.domain.repository

import com.ixtatia.mycar.charging_experience.domain.model.locations.ChargingLocation
import com.ixtatia.mycar.charging_experience.domain.model.vehicle.VehicleData
import com.ixtatia.mycar.charging_experience.domain.model.vehicle.VehicleGeofenceStatus
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult

/**
 * The charging data of the user's vehicle ([vin]) and of the user's charging locations.
 */
interface IVehicleRepository {
    suspend fun getVehicleData(ciamId: String, vin: String): MBResult<VehicleData>

    /**
     * The currentLocationId it returns is a Long, but getUsersLocationsByVehicle takes a String
     * id, so chaining the two calls needs a conversion.
     */
    suspend fun getCurrentLocation(ciamId: String, vin: String): MBResult<VehicleGeofenceStatus>

    suspend fun getUsersLocationsByVehicle(ciamId: String, locationId: String): MBResult<ChargingLocation>
}
