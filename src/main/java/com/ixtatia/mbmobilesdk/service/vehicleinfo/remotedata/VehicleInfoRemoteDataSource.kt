/*
 * Declares the backend operations on vehicles. Each one suspends until it is done and returns an
 * AsyncResult holding either the value or a ResponseError that wraps a RequestError, with Unit for
 * operations that return nothing.
 */
package com.ixtatia.mbmobilesdk.service.vehicleinfo.remotedata

import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.dealerlocator.domain.model.DealerActivities
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.CommandCapabilities
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.VehicleDealer
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.Vehicles
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.consumption.Consumption
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleSoftwareUpdateInformation

interface VehicleInfoRemoteDataSource {
    /**
     * Vehicles is the model that VehiclesMapper builds, holding the assigned vehicles and the
     * fleets.
     */
    suspend fun fetchVehiclesAwait(): AsyncResult<Vehicles, ResponseError<RequestError>>
    suspend fun fetchCommandCapabilitiesAwait(finOrVin: String): AsyncResult<CommandCapabilities, ResponseError<RequestError>>
    /**
     * The result type matches the one ResetDamageDetectionPinRequest resumes its continuation
     * with, both for a confirmed PIN and for a cancelled prompt.
     */
    suspend fun resetDamageDetectionAwait(finOrVin: String): AsyncResult<Unit, ResponseError<RequestError>>
    suspend fun updateLicensePlateAwait(countryCode: String, finOrVin: String, licensePlate: String): AsyncResult<Unit, ResponseError<RequestError>>
    suspend fun updateVehicleDealersAwait(finOrVin: String, vehicleDealers: List<VehicleDealer>): AsyncResult<Unit, ResponseError<RequestError>>
    suspend fun deleteVehicleDealersAwait(finOrVin: String, activity: DealerActivities?): AsyncResult<Unit, ResponseError<RequestError>>
    /**
     * Consumption holds nullable electric and liquid parts, so either may be absent even on
     * success.
     */
    suspend fun fetchConsumptionAwait(finOrVin: String): AsyncResult<Consumption, ResponseError<RequestError>>
    suspend fun fetchSoftwareUpdatesAwait(finOrVin: String): AsyncResult<VehicleSoftwareUpdateInformation, ResponseError<RequestError>>
    suspend fun updateNacsToCcsAdapterAwait(finOrVin: String, hasAdapter: Boolean): AsyncResult<Unit, ResponseError<RequestError>>
}
