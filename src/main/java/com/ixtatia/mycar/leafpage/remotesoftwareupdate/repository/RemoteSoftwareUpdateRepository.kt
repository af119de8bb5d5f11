/*
 * Fetches, caches and publishes remote software update information per vehicle. A fetch runs on
 * the injected dispatcher only while a feature flag is active. It then passes the result, or null
 * on error, to saveRemoteSoftwareUpdate, which synchronizes it, persists it locally and emits it
 * on a StateFlow. Locally stored dismissal timestamps decide whether an update item counts as new.
 */
package com.ixtatia.mycar.leafpage.remotesoftwareupdate.repository

import com.ixtatia.mycar.core.contract.featureflags.ActiveFeatureFlagsManager
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.model.VehicleSoftwareUpdateInformation
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.model.VehicleSoftwareUpdateItem
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext

class RemoteSoftwareUpdateRepository(
    private val activeFeatureFlagsManager: ActiveFeatureFlagsManager,
    private val localDataSource: RemoteSoftwareUpdateLocalDataSource,
    private val remoteDataSource: RemoteSoftwareUpdateRemoteDataSource,
    private val remoteUpdateVVRSynchronizer: RemoteUpdateVVRSynchronizer,
    private val mutableUpdateInformationFlow: MutableStateFlow<VehicleSoftwareUpdateInformation?> = MutableStateFlow(
        null
    ),
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {

    /**
     * This is a read-only view of the flow that saveRemoteSoftwareUpdate emits to; with the
     * default argument it starts at null.
     */
    val updateInformationFlow: StateFlow<VehicleSoftwareUpdateInformation?> = mutableUpdateInformationFlow

    fun saveDismissUpdateTime(finOrVin: String, time: Long) {
        localDataSource.saveDismissUpdateTime(finOrVin, time)
    }

    fun hasNewUpdates(finOrVin: String, updateItem: VehicleSoftwareUpdateItem): Boolean {
        val dismissUpdateTime = localDataSource.getDismissUpdateTime(finOrVin)
        // The elvis binds before the comparison, so an item without a date always counts as new.
        // For example, with a dismissal at 1000 ms, an update dated 900 gives false and one dated
        // 1000 gives true.
        return dismissUpdateTime <= updateItem.updateDate?.time ?: Long.MAX_VALUE
    }

    suspend fun fetchRemoteSoftwareUpdateInformation(
        vin: String
    ): VehicleSoftwareUpdateInformation? {

        return withContext(dispatcher) {
            // When the flag is absent, nothing is stored or emitted and null is returned.
            if (activeFeatureFlagsManager.activeFeatureFlagsFlow.value.contains(
                    "ris-mystar-remote-software-update"
                )
            ) {
                when (val updateInformationResult = remoteDataSource.fetchRemoteSoftwareInformation()) {
                    is MBResult.Success -> updateInformationResult.data.apply {
                        saveRemoteSoftwareUpdate(vin, this)
                    }
                    is MBResult.Error -> {
                        // An error clears the cached information and emits null.
                        saveRemoteSoftwareUpdate(vin, null)
                        null
                    }
                }
            } else {
                MyStarLogger.d("fetchRemoteSoftwareUpdateInformation() ignored as feature is not active", TAG)
                null
            }
        }
    }

    fun getRemoteSoftwareUpdateInformation(vin: String): VehicleSoftwareUpdateInformation? =
        localDataSource.getVehicleSoftwareUpdateInformation(vin)

    suspend fun saveRemoteSoftwareUpdate(
        vin: String,
        vehicleSoftwareUpdateInformation: VehicleSoftwareUpdateInformation?
    ) {
        // Synchronize the update information with the VVR synchronizer before storing it
        val syncedVSUI = remoteUpdateVVRSynchronizer.synchronize(vehicleSoftwareUpdateInformation)
        MyStarLogger.v(
            "Saving synced remote software update information for $vin vehicleSoftwareUpdateInformation:$syncedVSUI",
            TAG
        )
        localDataSource.saveVehicleSoftwareUpdateInformation(vin, syncedVSUI)
        // Emitting after persisting means a collector reacting to this value finds the same data
        // already stored.
        mutableUpdateInformationFlow.emit(syncedVSUI)
    }

    companion object {
        private const val TAG = "RemoteSoftwareUpdateRepository"
    }
}
