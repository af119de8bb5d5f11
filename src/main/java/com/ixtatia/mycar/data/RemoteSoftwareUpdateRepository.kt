package com.ixtatia.mycar.data

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleSoftwareUpdateInformation
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleSoftwareUpdateItem
import com.ixtatia.mycar.data.local.RemoteSoftwareUpdateLocalDataSource
import com.ixtatia.mycar.data.remote.RemoteSoftwareUpdateRemoteDataSource
import com.ixtatia.mycar.data.utils.MBResult
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.mycar.screen.shared.widget.WidgetType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Using the local data source and the remote data source to get the remote software update
 * informations.
 *
 * @property localDataSource the local data source
 * @property remoteDataSource the remote data source
 */
class RemoteSoftwareUpdateRepository(
    private val featureVisibilityChecker: FeatureVisibilityChecker,
    private val localDataSource: RemoteSoftwareUpdateLocalDataSource,
    private val remoteDataSource: RemoteSoftwareUpdateRemoteDataSource,
) {

    /**
     * Saves the new time stamp when the user dismisses the update.
     *
     * @param finOrVin the vehicle fin or vin
     * @param time the latest time stamp of the update
     */
    fun saveDismissUpdateTime(finOrVin: String, time: Long) {
        localDataSource.saveDismissUpdateTime(finOrVin, time)
    }

    /**
     * True when the update is no older than the last dismissal, so an update stamped exactly at
     * the dismissal time still counts as new. Example: dismissed at 1000, an update at 1000 gives
     * true and one at 999 gives false. A missing timestamp is treated as Long.MAX_VALUE and always
     * counts as new.
     */
    fun hasNewUpdates(finOrVin: String, updateItem: VehicleSoftwareUpdateItem): Boolean {
        val dismissUpdateTime = localDataSource.getDismissUpdateTime(finOrVin)
        return dismissUpdateTime <= (updateItem.updateDate?.time ?: Long.MAX_VALUE)
    }

    /**
     * Fetch remote software update informations from the remote data source.
     *
     * @param vin the vehicle fin or vin
     */
    suspend fun fetchRemoteSoftwareUpdateInformation(vin: String) {
        // Local storage and network calls run on the IO dispatcher rather than on the caller's
        // thread.
        withContext(Dispatchers.IO) {
            // While the widget is hidden nothing is fetched, and the stored information stays as
            // it was.
            if (featureVisibilityChecker.isWidgetItemVisible(WidgetType.REMOTE_SOFTWARE_UPDATE)) {
                val result = remoteDataSource.fetchRemoteSoftwareInformation(vin)
                if (result is MBResult.Success) {
                    saveRemoteSoftwareUpdate(vin, result.data)
                } else if (result is MBResult.Error) {
                    // A failed fetch replaces the stored information with null instead of keeping
                    // the last successful value. A result that is neither Success nor Error leaves
                    // storage untouched.
                    saveRemoteSoftwareUpdate(vin, null)
                }
            }
        }
    }

    /**
     * Gets the current remote software update information of the vehicle.
     *
     * @param vin the vehicle fin or vin
     * @return the vehicle software update information if exists
     */
    fun getRemoteSoftwareUpdateInformation(vin: String): VehicleSoftwareUpdateInformation? {
        return localDataSource.getVehicleSoftwareUpdateInformation(vin)
    }

    /**
     * Saves the remote software update information of the vehicle.
     *
     * @param vin the vehicle fin or vin
     * @param vehicleSoftwareUpdateInformation the vehicle software update information
     */
    private fun saveRemoteSoftwareUpdate(vin: String,
                                         vehicleSoftwareUpdateInformation: VehicleSoftwareUpdateInformation?) {
        localDataSource.saveVehicleSoftwareUpdateInformation(vin, vehicleSoftwareUpdateInformation)
    }
}
