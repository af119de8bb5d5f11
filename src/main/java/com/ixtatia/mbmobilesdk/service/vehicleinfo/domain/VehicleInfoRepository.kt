/*
 * Declares the vehicle info repository. It offers observed vehicle lists and single vehicles as
 * Flows of DataResult, plus suspend calls that fetch or update vehicle data and return an
 * AsyncResult with a ResponseError. The updates cover the license plate, dealers, and the
 * NACS-to-CCS adapter flag; the fetches cover vehicles, consumption, and software update
 * information.
 */
package com.ixtatia.mbmobilesdk.service.vehicleinfo.domain

import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.dealerlocator.domain.model.DealerActivities
import com.ixtatia.mbmobilesdk.service.shared.DataError
import com.ixtatia.mbmobilesdk.service.shared.DataResult
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.VehicleDealer
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.VehicleInfo
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.Vehicles
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.consumption.Consumption
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleSoftwareUpdateInformation
import kotlinx.coroutines.flow.Flow

interface VehicleInfoRepository {
    fun getVehicles(): Flow<DataResult<Vehicles, DataError>>
    fun getVehicle(finOrVin: String): Flow<DataResult<VehicleInfo, DataError>>
    /**
     * Unlike loadVehiclesAwait, this call returns a result that can fail, while loadVehiclesAwait
     * gives Vehicles directly with no error type.
     */
    suspend fun fetchVehiclesAwait(): AsyncResult<Vehicles, ResponseError<out RequestError>>
    suspend fun loadVehiclesAwait(): Vehicles
    suspend fun updateLicensePlateAwait(countryCode: String, finOrVin: String, licensePlate: String): AsyncResult<Unit, ResponseError<out RequestError>>
    suspend fun updateVehicleDealersAwait(finOrVin: String, vehicleDealers: List<VehicleDealer>): AsyncResult<Unit, ResponseError<out RequestError>>
    /**
     * Dealers are removed for one dealer activity at a time, not by dealer.
     */
    suspend fun deleteVehicleDealersAwait(finOrVin: String, activity: DealerActivities): AsyncResult<Unit, ResponseError<out RequestError>>
    suspend fun fetchConsumptionAwait(finOrVin: String): AsyncResult<Consumption, ResponseError<out RequestError>>
    suspend fun fetchSoftwareUpdatesAwait(finOrVin: String): AsyncResult<VehicleSoftwareUpdateInformation, ResponseError<out RequestError>>
    suspend fun updateNacsToCcsAdapterAwait(finOrVin: String, hasAdapter: Boolean): AsyncResult<Unit, ResponseError<out RequestError>>
}
