/*
 * Serves vehicle data by forwarding each request to the vehicle info repository. One-shot suspend
 * calls are converted with toDataResult, and observed data is returned as flows. Vehicle selection
 * supplies the FIN or VIN for the selected-vehicle stream, so that stream follows whichever
 * vehicle is currently chosen. The capabilities repository is used on one path only: it refreshes
 * its device capabilities cache after a NACS adapter update.
 */
package com.ixtatia.mbmobilesdk.interactor.vehicleinfo

import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbmobilesdk.interactor.vehicleselection.VehicleSelectionInteractor
import com.ixtatia.mbmobilesdk.network.rest.coroutines.onFailureContinue
import com.ixtatia.mbmobilesdk.network.rest.coroutines.onSuccessContinue
import com.ixtatia.mbmobilesdk.network.rest.coroutines.toDataResult
import com.ixtatia.mbmobilesdk.service.dealerlocator.domain.model.DealerActivities
import com.ixtatia.mbmobilesdk.service.shared.DataError
import com.ixtatia.mbmobilesdk.service.shared.DataResult
import com.ixtatia.mbmobilesdk.service.vehiclecapabilities.VehicleCapabilitiesRepositoryInternal
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.VehicleInfoRepository
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.VehicleDealer
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.VehicleInfo
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.Vehicles
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.consumption.Consumption
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleSoftwareUpdateInformation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import javax.inject.Inject

internal class VehicleInfoInteractorImpl @Inject constructor(
    private val vehicleInfoRepository: VehicleInfoRepository,
    private val vehicleSelectionInteractor: VehicleSelectionInteractor,
    private val vehicleCapabilitiesRepository: VehicleCapabilitiesRepositoryInternal
) : VehicleInfoInteractor {

    override fun getVehicles(): Flow<DataResult<Vehicles, DataError>> =
        vehicleInfoRepository.getVehicles()

    /**
     * The fetch result is discarded, so this method reports neither success nor failure to its
     * caller.
     */
    override suspend fun refreshVehiclesCache() {
        vehicleInfoRepository.fetchVehiclesAwait()
    }

    override fun getVehicle(finOrVin: String): Flow<DataResult<VehicleInfo, DataError>> {
        // Consecutive equal results are dropped, so collectors react only when the vehicle data or
        // error actually changes.
        return vehicleInfoRepository
            .getVehicle(finOrVin)
            .distinctUntilChanged()
    }

    override fun getVehicleInfoForSelectedVehicle(): Flow<DataResult<VehicleInfo, DataError>> {
        // Null selections are skipped. flatMapLatest cancels the previous vehicle's flow whenever
        // the selected FIN or VIN changes, so selecting A then B stops A's emissions and only B's
        // results follow. distinctUntilChanged then removes repeated identical results, including
        // across a switch.
        return vehicleSelectionInteractor
            .getSelectedVehicleId()
            .filterNotNull()
            .flatMapLatest { finOrVin ->
                vehicleInfoRepository.getVehicle(finOrVin)
            }
            .distinctUntilChanged()
    }

    /**
     * Unlike getVehicle, this is a single fetch returned as a DataResult rather than an observed
     * flow.
     */
    override suspend fun getConsumption(finOrVin: String): DataResult<Consumption, DataError> {
        return vehicleInfoRepository.fetchConsumptionAwait(finOrVin).toDataResult()
    }

    override suspend fun getSoftwareUpdates(finOrVin: String): DataResult<VehicleSoftwareUpdateInformation, DataError> {
        return vehicleInfoRepository.fetchSoftwareUpdatesAwait(finOrVin).toDataResult()
    }

    override suspend fun updateLicensePlate(
        countryCode: String,
        finOrVin: String,
        licensePlate: String
    ): DataResult<Unit, DataError> {
        return vehicleInfoRepository.updateLicensePlateAwait(
            countryCode,
            finOrVin,
            licensePlate,
        ).toDataResult()
    }

    override suspend fun updateVehicleDealers(
        finOrVin: String,
        vehicleDealers: List<VehicleDealer>
    ): DataResult<Unit, DataError> {
        return vehicleInfoRepository.updateVehicleDealersAwait(
            finOrVin,
            vehicleDealers
        ).toDataResult()
    }

    override suspend fun deleteVehicleDealers(
        finOrVin: String,
        activity: DealerActivities
    ): DataResult<Unit, DataError> {
        return vehicleInfoRepository.deleteVehicleDealersAwait(
            finOrVin,
            activity
        ).toDataResult()
    }

    override suspend fun updateNacsToCcsAdapter(
        finOrVin: String,
        hasAdapter: Boolean
    ): DataResult<Unit, DataError> {
        return vehicleInfoRepository
            .updateNacsToCcsAdapterAwait(finOrVin, hasAdapter)
            .onSuccessContinue {
                // Runs only when the adapter update succeeds, and refreshes the device
                // capabilities cache for the same vehicle so it reflects the change.
                vehicleCapabilitiesRepository.refreshDeviceCapabilitiesCache(finOrVin)
            }
            .onFailureContinue {
                // On failure the error is only logged and no capabilities refresh takes place; the
                // update's outcome is still converted by toDataResult below.
                MBLoggerKit.e("Update of NACS adapter failed, causing the fetch of vehicle device capabilities to fail as well. Error: $it")
            }
            .toDataResult()
    }
}
