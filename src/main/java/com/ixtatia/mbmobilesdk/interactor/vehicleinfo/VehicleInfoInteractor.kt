/*
 * Declares access to vehicle information. The vehicle list, a single vehicle and the selected
 * vehicle are offered as flows of DataResult. Reads of consumption or software updates and changes
 * to the license plate, dealers and adapter flag are one-shot suspend calls.
 */
package com.ixtatia.mbmobilesdk.interactor.vehicleinfo

import com.ixtatia.mbmobilesdk.service.dealerlocator.domain.model.DealerActivities
import com.ixtatia.mbmobilesdk.service.shared.DataError
import com.ixtatia.mbmobilesdk.service.shared.DataResult
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.VehicleDealer
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.VehicleInfo
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.Vehicles
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.consumption.Consumption
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleSoftwareUpdateInformation
import kotlinx.coroutines.flow.Flow

interface VehicleInfoInteractor {
    fun getVehicles(): Flow<DataResult<Vehicles, DataError>>
    /**
     * Has no result type, unlike the other suspend calls here.
     */
    suspend fun refreshVehiclesCache()
    fun getVehicle(finOrVin: String): Flow<DataResult<VehicleInfo, DataError>>
    /**
     * Takes no ID, unlike getVehicle.
     */
    fun getVehicleInfoForSelectedVehicle(): Flow<DataResult<VehicleInfo, DataError>>
    suspend fun getConsumption(finOrVin: String): DataResult<Consumption, DataError>
    suspend fun getSoftwareUpdates(finOrVin: String): DataResult<VehicleSoftwareUpdateInformation, DataError>
    /**
     * countryCode comes before finOrVin here, whereas the other calls take finOrVin first.
     */
    suspend fun updateLicensePlate(countryCode: String, finOrVin: String, licensePlate: String): DataResult<Unit, DataError>
    suspend fun updateVehicleDealers(finOrVin: String, vehicleDealers: List<VehicleDealer>): DataResult<Unit, DataError>
    /**
     * Takes a single DealerActivities value rather than a list of dealers.
     */
    suspend fun deleteVehicleDealers(finOrVin: String, activity: DealerActivities): DataResult<Unit, DataError>
    suspend fun updateNacsToCcsAdapter(finOrVin: String, hasAdapter: Boolean): DataResult<Unit, DataError>
}
