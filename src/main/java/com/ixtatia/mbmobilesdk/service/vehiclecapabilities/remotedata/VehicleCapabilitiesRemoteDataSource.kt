/*
 * Declares the single backend call for a vehicle's capabilities. It suspends until an AsyncResult
 * carries either non-null Capabilities or a ResponseError.
 */
package com.ixtatia.mbmobilesdk.service.vehiclecapabilities.remotedata

import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.vehiclecapabilities.domain.model.Capabilities

interface VehicleCapabilitiesRemoteDataSource {
    suspend fun fetchDeviceCapabilities(finOrVin: String): AsyncResult<Capabilities, ResponseError<out RequestError>>
}
