/*
 * Declares the suspend call that fetches a vehicle's status update for a FIN or VIN, with an
 * optional timestamp, as an AsyncResult.
 */
package com.ixtatia.mbmobilesdk.service.vehiclestatus.remoteData

import com.ixtatia.mbmobilesdk.generated.VEPUpdate
import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError

interface VehicleStatusRemoteDataSource {
    suspend fun fetchVehicleStatusAwait(finOrVin : String, timestamp: Long?) : AsyncResult<VEPUpdate, ResponseError<out RequestError>>
}
