/*
 * Declares how vehicle status is fetched by FIN or VIN, read from cache, and followed as a
 * StateFlow for the selected vehicle.
 */
package com.ixtatia.mbmobilesdk.service.vehiclestatus.domain

import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.shared.DataError
import com.ixtatia.mbmobilesdk.service.shared.DataResult
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus
import kotlinx.coroutines.flow.StateFlow

interface VehicleStatusRepository {
    /**
     * Suspends until the request ends, and failures are typed as a ResponseError inside the
     * AsyncResult.
     */
    suspend fun fetchVehicleStatusAwait(finOrVin: String): AsyncResult<VehicleStatus, ResponseError<out RequestError>>
    /**
     * This does not suspend. The StateFlow always holds a current DataResult, which may carry a
     * DataError.
     */
    fun getVehicleStatusFlowForSelectedVehicle(): StateFlow<DataResult<VehicleStatus, DataError>>
    /**
     * Returns a VehicleStatus directly, with no error type in the signature.
     */
    suspend fun getCachedVehicleState(finOrVin: String): VehicleStatus
}
