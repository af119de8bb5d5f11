/*
 * Keeps the cached list of remote software updates in the repository in step with the update state
 * the vehicle reports. getFlow watches car status in the caller's scope. Whenever a status carries
 * a vin and a SUCCESSFUL remote update start state, it marks the matching cached package
 * SUCCESSFUL and not startable, then emits Unit. synchroniseCacheAfterFailed is called directly,
 * maps an app-side failure state to PENDING or FAILED, and writes that status for the current vin
 * without emitting. Both paths rewrite one cached item through synchronisePackage and save the
 * whole update information.
 */
package com.ixtatia.mycar.leafpage.remotesoftwareupdate.domain

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.UpdateStatus
import com.ixtatia.mycar.carstatus.domain.carstatus.CarStatus
import com.ixtatia.mycar.carstatus.domain.carstatus.CarStatusManager
import com.ixtatia.mycar.leafpage.remotesoftwareupdate.repository.RemoteSoftwareUpdateRepository
import com.ixtatia.ris.enterprise.shared.extension.replace
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.model.VehicleSoftwareUpdateStatus
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.plus
import kotlinx.coroutines.flow.onEach

class SynchroniseRemoteUpdateStateInteractor(
    private val flowFactory: () -> MutableSharedFlow<Unit> = { MutableSharedFlow() },
    private val dispatcher: CoroutineDispatcher = Dispatchers.Default,
    private val remoteSoftwareUpdateRepository: RemoteSoftwareUpdateRepository,
    private val carStatusManager: CarStatusManager
) {

    companion object {
        private const val TAG = "SynchroniseRemoteUpdateStateInteractor"
    }

    // Each call starts a new collector on coroutineScope plus dispatcher that runs until that
    // scope is cancelled, so two calls mean two collectors writing the same cache.
    fun getFlow(coroutineScope: CoroutineScope): Flow<Unit> {
        return flowFactory().apply {
            carStatusManager.carStatusFlow
                .onEach { carStatus ->
                    onUpdate(carStatus, this)
                }
                .launchIn(coroutineScope + dispatcher)
        }
    }

    private suspend fun onUpdate(carStatus: CarStatus?, updatesFlow: MutableSharedFlow<Unit>) {
        val vin = carStatus?.vehicleInfo?.finOrVin
        if (vin == null) {
            MyStarLogger.d("Skipping OTA synchronisation as vin is null", TAG)
            return
        }

        val remoteUpdateState = carStatus.vehicleStatus.vehicleStatus.vehicle.remoteUpdateStartState.value
        if (remoteUpdateState == null) {
            MyStarLogger.d("Skipping OTA synchronisation as updateState is null", TAG)
            return
        }

        // Only SUCCESSFUL is synchronised here, and failure states reach the cache only through
        // synchroniseCacheAfterFailed.
        if (remoteUpdateState.updateStatus != UpdateStatus.SUCCESSFUL) {
            MyStarLogger.d("Skipping OTA synchronisation as status is not successful ${remoteUpdateState.updateStatus}", TAG)
            return
        }

        val updateSated = synchronisePackage(
            packageId = remoteUpdateState.packageId,
            vin = vin,
            newStatus = VehicleSoftwareUpdateStatus.SUCCESSFUL,
            startable = false
        )

        // Unit is emitted only after the cache was saved, so collectors are not signalled when the
        // cache or the matching item was missing.
        if (!updateSated) {
            return
        }

        updatesFlow.emit(Unit)
    }

    private suspend fun synchronisePackage(
        packageId: String?,
        vin: String,
        newStatus: VehicleSoftwareUpdateStatus,
        startable: Boolean?
    ): Boolean {
        // Reads the repository's current value once and does not wait for it to load.
        val updateInformation = remoteSoftwareUpdateRepository.updateInformationFlow.value
        if (updateInformation == null) {
            MyStarLogger.d("Skipping synchronisation as cache is null", TAG)
            return false
        }

        // With a null packageId, this matches the first item whose remoteUpdateStart or its
        // packageId is null. Only the first match is changed.
        val updateItem = updateInformation.updates.firstOrNull { it.remoteUpdateStart?.packageId == packageId }
        if (updateItem == null) {
            MyStarLogger.d("Skipping synchronisation as update is not available on cache", TAG)
            return false
        }

        // An item without remoteUpdateStart keeps it null, so startable is written only when that
        // part already exists.
        val updatedUpdateItem = updateItem.copy(
            status = newStatus,
            remoteUpdateStart = updateItem.remoteUpdateStart?.copy(startable = startable)
        )

        val updatedUpdateInformation = updateInformation.copy(
            updates = updateInformation.updates.replace(updateItem, updatedUpdateItem)
        )

        remoteSoftwareUpdateRepository.saveRemoteSoftwareUpdate(vin, updatedUpdateInformation)
        return true
    }

    suspend fun synchroniseCacheAfterFailed(
        packageId: String,
        appRemoteUpdateState: AppRemoteUpdateState,
        startable: Boolean
    ) {
        val vehicleSoftwareUpdateStatus = mapFailureToVehicleSoftwareUpdateStatus(appRemoteUpdateState)
        if (vehicleSoftwareUpdateStatus == null) {
            MyStarLogger.w("Skipping synchronisation as vehicleSoftwareUpdateStatus was mapped to null. appRemoteUpdateState=$appRemoteUpdateState", TAG)
            return
        }

        MyStarLogger.v("Synchronising cache after failed update packageId:$packageId, startable:$vehicleSoftwareUpdateStatus, startable:$startable", TAG)
        // If there is no current car status or vin, nothing is saved and nothing is logged after
        // the verbose line.
        carStatusManager.carStatusFlow.value?.vehicleInfo?.finOrVin?.let {
            synchronisePackage(
                packageId = packageId,
                vin = it,
                newStatus = vehicleSoftwareUpdateStatus,
                startable = startable
            )
        }
    }

    // For example, ERROR becomes PENDING while PANIC and FAILURE become FAILED. Every other state
    // gives null, which makes the caller log a warning and skip the cache.
    private fun mapFailureToVehicleSoftwareUpdateStatus(appRemoteUpdateState: AppRemoteUpdateState): VehicleSoftwareUpdateStatus? {
        return when (appRemoteUpdateState) {
            AppRemoteUpdateState.ERROR -> VehicleSoftwareUpdateStatus.PENDING
            AppRemoteUpdateState.PANIC, AppRemoteUpdateState.FAILURE -> VehicleSoftwareUpdateStatus.FAILED
            else -> null
        }
    }
}
