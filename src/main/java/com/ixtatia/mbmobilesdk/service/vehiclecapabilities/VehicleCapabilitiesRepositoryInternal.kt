package com.ixtatia.mbmobilesdk.service.vehiclecapabilities

import com.ixtatia.mbmobilesdk.service.shared.DataError
import com.ixtatia.mbmobilesdk.service.shared.DataResult
import com.ixtatia.mbmobilesdk.service.vehiclecapabilities.domain.model.Capabilities
import kotlinx.coroutines.flow.Flow

/** The capabilities of a vehicle: the stored ones, with the state of the last remote fetch. */
interface VehicleCapabilitiesRepositoryInternal {
    fun getDeviceCapabilities(finOrVin: String): Flow<DataResult<Capabilities, DataError>>

    /** Loads the capabilities of the vehicle from the backend and stores them. */
    suspend fun refreshDeviceCapabilitiesCache(finOrVin: String)
}
